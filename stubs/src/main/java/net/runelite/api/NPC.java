// Stand-in for the game client's NPC (net.runelite.api.NPC).
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC extends Actor {
	private final int index;
	private boolean dead;

	public NPC(int index, int id, String name, WorldPoint worldLocation) {
		super(id, name, worldLocation);
		this.index = index;
	}

	public int getIndex() { return index; }

	public boolean isDead() { return dead; }

	public void setDead(boolean dead) { this.dead = dead; }
}
