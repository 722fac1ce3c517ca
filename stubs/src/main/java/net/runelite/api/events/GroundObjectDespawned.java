// Stand-in for the game client's event GroundObjectDespawned (net.runelite.api.events.GroundObjectDespawned).
package net.runelite.api.events;

import net.runelite.api.GroundObject;

public class GroundObjectDespawned {
	private final GroundObject groundObject;

	public GroundObjectDespawned(GroundObject groundObject) {
		this.groundObject = groundObject;
	}

	public GroundObject getGroundObject() { return groundObject; }
}
