package melmelor.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;

import java.util.Arrays;

import javax.inject.Inject;

import net.runelite.api.Client;

/**
 * Empties the room trackers when the loaded map regions change, that is when the raid enters another
 * room. It never takes the turn from the other tasks.
 */
@TaskDescriptor(name = "Tracking raid rooms")
public class RaidTask extends Task {
	private final Client client;
	private final NpcTracker npcTracker;
	private final GraphicsObjectCache graphicsObjectCache;
	private final EntitySource entitySource;
	private int[] lastRegions;

	@Inject
	public RaidTask(Client client, NpcTracker npcTracker, GraphicsObjectCache graphicsObjectCache, EntitySource entitySource) {
		this.client = client;
		this.npcTracker = npcTracker;
		this.graphicsObjectCache = graphicsObjectCache;
		this.entitySource = entitySource;
	}

	@Override
	public boolean run() {
		final int[] regions = client.getMapRegions();
		if (!Arrays.equals(regions, lastRegions)) {
			lastRegions = regions;
			npcTracker.clear();
			graphicsObjectCache.reset();
			entitySource.refresh();
		}
		return false;
	}
}
