// Stand-in for the game client's TileObject (net.runelite.api.TileObject): an object on a tile.
package net.runelite.api;

import java.awt.Polygon;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileObject {
	private final int id;
	private final WorldPoint worldLocation;

	public TileObject(int id, WorldPoint worldLocation) {
		this.id = id;
		this.worldLocation = worldLocation;
	}

	public int getId() { return id; }

	public WorldPoint getWorldLocation() { return worldLocation; }

	public LocalPoint getLocalLocation() { return LocalPoint.fromWorld(Static.getClient(), worldLocation); }

	public Polygon getCanvasTilePoly() { return Perspective.getCanvasTilePoly(Static.getClient(), getLocalLocation()); }
}
