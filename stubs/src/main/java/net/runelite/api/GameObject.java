// Stand-in for the game client's GameObject (net.runelite.api.GameObject).
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class GameObject extends TileObject {
	public GameObject(int id, WorldPoint worldLocation) {
		super(id, worldLocation);
	}
}
