// Stand-in for the game client's WorldPoint (net.runelite.api.coords.WorldPoint): a tile of the
// game world.
package net.runelite.api.coords;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import net.runelite.api.Client;
import net.runelite.api.Perspective;

public class WorldPoint {
	private final int x;
	private final int y;
	private final int plane;

	public WorldPoint(int x, int y, int plane) {
		this.x = x;
		this.y = y;
		this.plane = plane;
	}

	public int getX() { return x; }

	public int getY() { return y; }

	public int getPlane() { return plane; }

	public WorldPoint dx(int dx) { return new WorldPoint(x + dx, y, plane); }

	public WorldPoint dy(int dy) { return new WorldPoint(x, y + dy, plane); }

	/**
	 * Tiles apart along the longer axis; Integer.MAX_VALUE on another plane.
	 */
	public int distanceTo(WorldPoint other) {
		if (other.plane != plane) {
			return Integer.MAX_VALUE;
		}
		return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}

	public static WorldPoint fromLocal(Client client, LocalPoint local) {
		return new WorldPoint(client.getBaseX() + local.getX() / Perspective.LOCAL_TILE_SIZE,
				client.getBaseY() + local.getY() / Perspective.LOCAL_TILE_SIZE, client.getPlane());
	}

	/**
	 * A region is 64 by 64 tiles; its id packs the region's x above its y.
	 */
	public static WorldPoint fromRegion(int regionId, int regionX, int regionY, int plane) {
		return new WorldPoint(((regionId >> 8) << 6) + regionX, ((regionId & 0xFF) << 6) + regionY, plane);
	}

	/**
	 * The copies of a template point in the loaded instance. The world here is not instanced, so the
	 * point stands for itself.
	 */
	public static Collection<WorldPoint> toLocalInstance(Client client, WorldPoint point) {
		return List.of(point);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof WorldPoint)) {
			return false;
		}
		WorldPoint other = (WorldPoint) o;
		return x == other.x && y == other.y && plane == other.plane;
	}

	@Override
	public int hashCode() { return Objects.hash(x, y, plane); }

	@Override
	public String toString() { return "WorldPoint(" + x + ", " + y + ", " + plane + ")"; }
}
