// Stand-in for the game client's event GroundObjectSpawned (net.runelite.api.events.GroundObjectSpawned).
package net.runelite.api.events;

import net.runelite.api.GroundObject;

public class GroundObjectSpawned {
	private final GroundObject groundObject;

	public GroundObjectSpawned(GroundObject groundObject) {
		this.groundObject = groundObject;
	}

	public GroundObject getGroundObject() { return groundObject; }
}
