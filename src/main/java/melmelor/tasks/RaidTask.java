package melmelor.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;

import javax.inject.Inject;

import net.runelite.api.GameState;
import net.runelite.api.events.GameStateChanged;
import net.runelite.client.eventbus.Subscribe;

/**
 * Empties the room trackers when the client starts loading a scene, that is when the raid enters
 * another room, before the room's objects and NPCs spawn. It never takes the turn from the other tasks.
 */
@TaskDescriptor(name = "Tracking raid rooms", register = true)
public class RaidTask extends Task {
	private final NpcTracker npcTracker;
	private final GraphicsObjectCache graphicsObjectCache;
	private final EntitySource entitySource;

	@Inject
	public RaidTask(NpcTracker npcTracker, GraphicsObjectCache graphicsObjectCache, EntitySource entitySource) {
		this.npcTracker = npcTracker;
		this.graphicsObjectCache = graphicsObjectCache;
		this.entitySource = entitySource;
	}

	@Subscribe
	public void onGameStateChanged(GameStateChanged e) {
		if (e.getGameState() == GameState.LOADING) {
			npcTracker.clear();
			graphicsObjectCache.reset();
			entitySource.refresh();
		}
	}

	@Override
	public boolean run() {
		return false;
	}
}
