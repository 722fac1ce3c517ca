/*
 * Keeps a list of live NPCs whose id equals targetNpcId, adding on spawn and removing on despawn
 * through event-bus subscriptions. getNpcs hands out the list itself, so callers see later
 * changes, and clear empties it.
 */
package melmelor.tasks;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import net.runelite.api.NPC;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;

@Singleton
public class NpcTracker {
	public static final int targetNpcId = 11783;
	private final List<NPC> spawnedNpcs = new ArrayList<>();

	@Subscribe
	public void onNpcSpawned(NpcSpawned s) {
		final NPC npc = s.getNpc();
		if((npc.getId()==targetNpcId)) {
			spawnedNpcs.add(npc);
		}
	}

	@Subscribe
	public void onNpcDespawned(NpcDespawned n) {
		final NPC npc = n.getNpc();
		if((npc.getId()==targetNpcId)) {
			// A despawn for an NPC that was never added leaves the list unchanged.
			spawnedNpcs.remove(npc);
		}
	}

	public List<NPC> getNpcs() {
		return spawnedNpcs;
	}

	public void clear() { spawnedNpcs.clear(); }
}
