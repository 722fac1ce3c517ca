// Stand-in for the game client's event ProjectileSpawned (net.runelite.api.events.ProjectileSpawned).
package net.runelite.api.events;

import net.runelite.api.Projectile;

public class ProjectileSpawned {
	private final Projectile projectile;

	public ProjectileSpawned(Projectile projectile) {
		this.projectile = projectile;
	}

	public Projectile getProjectile() { return projectile; }
}
