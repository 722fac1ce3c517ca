// Stand-in for the bot API's NPCs (net.unethicalite.api.entities.NPCs): queries of the client's NPCs;
// the nearest is the one closest to the local player.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs {
	public static List<NPC> getAll(String... names) {
		return Static.getClient().getNpcs().stream().filter(byName(names)).collect(Collectors.toList());
	}

	public static NPC getNearest(Predicate<NPC> filter) {
		return Static.getClient().getNpcs().stream().filter(filter)
				.min(Comparator.comparingInt(npc -> npc.distanceTo(Players.getLocal()))).orElse(null);
	}

	public static NPC getNearest(int... ids) {
		return getNearest(npc -> Arrays.stream(ids).anyMatch(id -> id == npc.getId()));
	}

	public static NPC getNearest(String... names) {
		return getNearest(byName(names));
	}

	private static Predicate<NPC> byName(String... names) {
		return npc -> Arrays.asList(names).contains(npc.getName());
	}
}
