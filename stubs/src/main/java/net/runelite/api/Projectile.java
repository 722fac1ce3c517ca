// Stand-in for the game client's Projectile (net.runelite.api.Projectile): flies to its target
// until its end cycle.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;

public class Projectile {
	private final int id;
	private final LocalPoint target;
	private final int endCycle;

	public Projectile(int id, LocalPoint target, int endCycle) {
		this.id = id;
		this.target = target;
		this.endCycle = endCycle;
	}

	public int getId() { return id; }

	public LocalPoint getTarget() { return target; }

	public int getEndCycle() { return endCycle; }
}
