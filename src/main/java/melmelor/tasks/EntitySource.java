package melmelor.tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

import net.runelite.api.GroundObject;
import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GroundObjectDespawned;
import net.runelite.api.events.GroundObjectSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;

/**
 * Keeps the projectiles and the Scabaras puzzle tiles that the overlays draw, until refresh().
 */
@Singleton
public class EntitySource {
	private static final int lightsOutTileOff = 45344;
	private static final int additionTileFirst = 45345;
	private static final int matchingTileFirst = 45365;
	private static final int sequenceTileDown = 45341;
	private static final int sequenceTilePressed = 45342;

	private final List<Projectile> primaryProjectiles = new ArrayList<>();
	private final List<Projectile> secondaryProjectiles = new ArrayList<>();
	private final Set<GroundObject> groundObjects = new HashSet<>();
	private final Map<GroundObject, Integer> primaryObjectLabels = new HashMap<>();
	private final Map<GroundObject, Integer> secondaryObjectLabels = new HashMap<>();
	private final List<WorldPoint> markedTiles = new ArrayList<>();
	private final List<WorldPoint> path = new ArrayList<>();

	@Subscribe
	public void onProjectileSpawned(ProjectileSpawned e) {
		final Projectile projectile = e.getProjectile();
		if (projectile.getId() == ZebakConstants.firstProjectileId) {
			primaryProjectiles.add(projectile);
		} else if (projectile.getId() == ZebakConstants.secondProjectileId) {
			secondaryProjectiles.add(projectile);
		}
	}

	@Subscribe
	public void onGroundObjectSpawned(GroundObjectSpawned e) {
		final GroundObject object = e.getGroundObject();
		final int id = object.getId();
		if (id == lightsOutTileOff) {
			groundObjects.add(object);
		} else if (id >= additionTileFirst && id < additionTileFirst + 9) {
			// The addition tiles 1 to 9 have consecutive ids, as do the matching tiles
			primaryObjectLabels.put(object, id - additionTileFirst + 1);
		} else if (id >= matchingTileFirst && id < matchingTileFirst + 9) {
			secondaryObjectLabels.put(object, id - matchingTileFirst + 1);
		} else if (id == sequenceTileDown) {
			markedTiles.add(object.getWorldLocation());
		} else if (id == sequenceTilePressed) {
			path.add(object.getWorldLocation());
		}
	}

	@Subscribe
	public void onGroundObjectDespawned(GroundObjectDespawned e) {
		final GroundObject object = e.getGroundObject();
		groundObjects.remove(object);
		primaryObjectLabels.remove(object);
		secondaryObjectLabels.remove(object);
	}

	public List<Projectile> getPrimaryProjectiles() { return primaryProjectiles; }

	public List<Projectile> getSecondaryProjectiles() { return secondaryProjectiles; }

	public Set<GroundObject> getGroundObjects() { return groundObjects; }

	public Map<GroundObject, Integer> getPrimaryObjectLabels() { return primaryObjectLabels; }

	public Map<GroundObject, Integer> getSecondaryObjectLabels() { return secondaryObjectLabels; }

	public List<WorldPoint> getMarkedTiles() { return markedTiles; }

	public List<WorldPoint> getPath() { return path; }

	public void refresh() {
		primaryProjectiles.clear();
		secondaryProjectiles.clear();
		groundObjects.clear();
		primaryObjectLabels.clear();
		secondaryObjectLabels.clear();
		markedTiles.clear();
		path.clear();
	}
}
