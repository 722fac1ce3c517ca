// Stand-in for the game client's LocalPoint (net.runelite.api.coords.LocalPoint): a position in the
// loaded scene, 128 units a tile.
package net.runelite.api.coords;

import net.runelite.api.Client;
import net.runelite.api.Perspective;

public class LocalPoint {
	private static final int SCENE_SIZE = 104;

	private final int x;
	private final int y;

	public LocalPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() { return x; }

	public int getY() { return y; }

	/**
	 * The centre of the point's tile, or null when the tile lies outside the scene.
	 */
	public static LocalPoint fromWorld(Client client, WorldPoint point) {
		int sceneX = point.getX() - client.getBaseX();
		int sceneY = point.getY() - client.getBaseY();
		if (point.getPlane() != client.getPlane() || sceneX < 0 || sceneY < 0 || sceneX >= SCENE_SIZE || sceneY >= SCENE_SIZE) {
			return null;
		}
		int half = Perspective.LOCAL_TILE_SIZE / 2;
		return new LocalPoint(sceneX * Perspective.LOCAL_TILE_SIZE + half, sceneY * Perspective.LOCAL_TILE_SIZE + half);
	}
}
