// Stand-in for the game client's GroundObject (net.runelite.api.GroundObject).
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class GroundObject extends TileObject {
	public GroundObject(int id, WorldPoint worldLocation) {
		super(id, worldLocation);
	}
}
