/*
 * Collects game objects and NPCs by id from event-bus spawn and despawn events into three sets:
 * objects whose id is in trackedObjectIds, objects with blockingObjectId, and NPCs with either of
 * the two blood-cloud ids. Only the first set is pruned on despawn. The other two grow until clear
 * empties all three. The getters return the live sets, so callers see later changes.
 */
package melmelor.tasks;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.runelite.api.GameObject;
import net.runelite.api.NPC;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;

public class ObjectNpcTracker {

	private static final int objectIdA = 46161;
	private static final int blockingObjectId = 43876;
	private static final int objectIdC = 2176;
	private static final int firstBloodCloudId = 11744;
	private static final int secondBloodCloudId = 11743;
	private static final int objectIdF = 11730;
	/**
	 * A List, so contains scans the six ids in turn on every object spawn.
	 */
	private static final List<Integer> trackedObjectIds = List.of(45570, 45571, 45572, 45573, 45574, 45575);
	private final Set<GameObject> trackedObjects = new HashSet<>();

	@Subscribe
	public void onObjectSpawned(GameObjectSpawned e) {
		GameObject o = e.getGameObject();

		if(trackedObjectIds.contains(o.getId())) {
			trackedObjects.add(o);
		}
		// Blocking objects go to gameObjects. Only clear() removes them from that set.
		if((o.getId()==blockingObjectId)) {
			this.gameObjects.add(o);
		}
	}

	@Subscribe
	public void onObjectDespawned(GameObjectDespawned e) {
		// The id is not checked here; an object that is not in the set is ignored by
		// HashSet.remove.
		trackedObjects.remove(e.getGameObject());
	}

	public Set<GameObject> getTrackedObjects() {
		return trackedObjects;
	}

	public Set<NPC> getTrackedNpcs() {
		return trackedNpcs;
	}

	/**
	 * Declared after the methods that use it, but field initializers run when the instance is
	 * built, before any handler can be called.
	 */
	private final Set<NPC> trackedNpcs = new HashSet<>();
	private final Set<GameObject> gameObjects = new HashSet<>();

	@Subscribe
	public void onNpcSpawned(NpcSpawned n) {
		NPC npc = n.getNpc();
		// The two separate checks act as one check with an or; HashSet ignores a second add of the
		// same NPC.
		if((npc.getId()==firstBloodCloudId)) {
			trackedNpcs.add(npc);
		}
		if((npc.getId()==secondBloodCloudId)) {
			trackedNpcs.add(npc);
		}
	}

	public void clear() {
		trackedObjects.clear();
		trackedNpcs.clear();
		gameObjects.clear();
	}

	public Set<GameObject> getGameObjects() { return this.gameObjects; }
}
