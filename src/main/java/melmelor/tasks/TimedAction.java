package melmelor.tasks;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;

/**
 * The four symbols of the Akkha arena. A symbol glows before its quadrant explodes; the quadrant's
 * centre is a tile of the arena's region.
 */
public enum TimedAction {
	BURN(45868, 27, 37),
	LIGHTNING(45869, 37, 37),
	FREEZE(45870, 27, 27),
	DARKNESS(45871, 37, 27);

	private static final int arenaRegionId = 14676;

	private final int objectId;
	private final int regionX;
	private final int regionY;

	TimedAction(int objectId, int regionX, int regionY) {
		this.objectId = objectId;
		this.regionX = regionX;
		this.regionY = regionY;
	}

	/**
	 * The symbol whose glowing object has this id, else null.
	 */
	public static TimedAction forObjectId(int objectId) {
		for (TimedAction action : values()) {
			if (action.objectId == objectId) {
				return action;
			}
		}
		return null;
	}

	public WorldPoint getWorldPoint(Client client) {
		final WorldPoint template = WorldPoint.fromRegion(arenaRegionId, regionX, regionY, client.getPlane());
		return WorldPoint.toLocalInstance(client, template).iterator().next();
	}
}
