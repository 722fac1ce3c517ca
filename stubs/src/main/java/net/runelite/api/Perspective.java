// Stand-in for the game client's Perspective (net.runelite.api.Perspective): a plain top-down view,
// each tile of 128 local units drawn as a 32-pixel square.
package net.runelite.api;

import java.awt.Polygon;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public class Perspective {
	public static final int LOCAL_TILE_SIZE = 128;
	private static final int TILE_PIXELS = 32;

	public static Point localToCanvas(Client client, LocalPoint point, int plane) {
		if (point == null) {
			return null;
		}
		// Ignores the client and the plane and maps onto a flat grid, unlike the client, which
		// projects through the camera; a local x of 192 gives pixel 48.
		return new Point(point.getX() * TILE_PIXELS / LOCAL_TILE_SIZE, point.getY() * TILE_PIXELS / LOCAL_TILE_SIZE);
	}

	public static Point tileCenter(Client client, WorldPoint point) {
		return localToCanvas(client, LocalPoint.fromWorld(client, point), point.getPlane());
	}

	public static Polygon getCanvasTilePoly(Client client, LocalPoint point) {
		if (point == null) {
			return null;
		}
		int x = point.getX() / LOCAL_TILE_SIZE * TILE_PIXELS;
		int y = point.getY() / LOCAL_TILE_SIZE * TILE_PIXELS;
		return new Polygon(new int[]{x, x + TILE_PIXELS, x + TILE_PIXELS, x}, new int[]{y, y, y + TILE_PIXELS, y + TILE_PIXELS}, 4);
	}
}
