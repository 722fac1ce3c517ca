// Stand-in for the bot API's Reachable (net.unethicalite.api.movement.Reachable): this world has no
// walls, so an actor in the loaded scene can be interacted with.
package net.unethicalite.api.movement;

import net.runelite.api.Actor;
import net.runelite.api.coords.LocalPoint;
import net.unethicalite.client.Static;

public class Reachable {
	public static boolean isInteractable(Actor actor) {
		return LocalPoint.fromWorld(Static.getClient(), actor.getWorldLocation()) != null;
	}
}
