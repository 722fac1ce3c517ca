// Stand-in for the game client's GraphicsObject (net.runelite.api.GraphicsObject): a graphic played
// on a tile until it finishes.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;

public class GraphicsObject {
	private final int id;
	private final LocalPoint location;
	private boolean finished;

	public GraphicsObject(int id, LocalPoint location) {
		this.id = id;
		this.location = location;
	}

	public int getId() { return id; }

	public LocalPoint getLocation() { return location; }

	public boolean finished() { return finished; }

	public void setFinished(boolean finished) { this.finished = finished; }
}
