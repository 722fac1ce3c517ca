/*
 * Follows raid scene events to keep a first-in, first-out queue of TimedAction entries, the mirror
 * objects with mirrorObjectId, a list of orb NPCs, one target NPC and one special object. Each
 * object spawn that TimedAction.forObjectId maps to an action enqueues it and stamps
 * lastActionTick. A listed graphics object landing away from every player dequeues the head, at
 * most once per two ticks and not within a tick of the last enqueue. A spawn of any of the three
 * target ids replaces targetNpc and empties the queue. On LOADING the mirror set is rebuilt from
 * the scene.
 */
package melmelor.tasks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.GameState;
import net.runelite.api.GraphicsObject;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

@Singleton
public class RaidEventTracker {

	private static final int mirrorObjectId = 45455;
	public static final int object2 = 45468;

	private static final int graphicId1 = 2259;
	private static final int graphicId2 = 2258;
	private static final int graphicId3 = 2257;
	private static final int graphicId4 = 2256;

	private static final int npc1 = 11790;
	private static final int npc2 = 11791;
	private static final int npc3 = 11792;
	private static final int orbNpcId = 11708;

	/**
	 * Used as a FIFO: add appends to the tail and remove takes the head.
	 */
	private final Queue<TimedAction> pendingQueue = new LinkedList<>();

	private final Set<TileObject> tileObjects = new HashSet<>();
	private final List<NPC> npcs = new ArrayList<>();

	private NPC targetNpc;
	private GameObject specialObject;

	@Inject
	private Client client;

	@Subscribe
	public void onObjectSpawned(GameObjectSpawned e) {
		GameObject o = e.getGameObject();

		if((o.getId()==mirrorObjectId)) {
			this.tileObjects.add(o);
		}

		// Ids with no matching action give null and are not queued.
		final TimedAction action = TimedAction.forObjectId(o.getId());
		if(!(action==null)) {
			pendingQueue.add(action);
			// Stamps the enqueue tick so graphics in this tick or the next cannot dequeue.
			this.lastActionTick = client.getTickCount();
		}

		if((o.getId()==object2)) {
			this.specialObject = o;
		}
	}

	@Subscribe
	public void onObjectDespawned(GameObjectDespawned e) {
		GameObject o = e.getGameObject();

		if((o.getId()==mirrorObjectId)) {
			this.tileObjects.remove(o);
		}

		if((o.getId()==object2)) {
			// Only a despawn with object2's id clears the reference; another spawn of that id
			// simply replaces it.
			this.specialObject = null;
		}
	}

	@Subscribe
	public void onGameStateChanged(GameStateChanged e) {
		// On LOADING, the mirrors are read again from the scene, in place of the old scene's.
		if((e.getGameState()==GameState.LOADING)) {
			reloadTileObjects();
		}
	}

	private int lastGraphicsTick;
	private int lastActionTick;

	@Subscribe
	public void onGraphicsCreated(GraphicsObjectCreated e) {
		final WorldPoint point = WorldPoint.fromLocal(client, e.getGraphicsObject().getLocation());
		// Ignore graphics that land within a few tiles of any player
		List<Player> players = Players.getAll(p -> (p.getWorldLocation().distanceTo(point) < 6));

		// One nearby player is enough to drop the event, before the graphic id is even checked.
		if(players.size() > 0) {
			return;
		}

		final int tick = client.getTickCount();
		final int id = e.getGraphicsObject().getId();

		if (!((id==graphicId1) || (id==graphicId2) || (id==graphicId3) || (id==graphicId4))) {
			return;
		}

		// Example: lastGraphicsTick 100, lastActionTick 98. At tick 101 the gap is 1, not over 1,
		// so nothing happens. At tick 102 the gap is 2 and 102 minus 98 is 4, so lastGraphicsTick
		// becomes 102 and the head is dropped. Had lastActionTick been 101, tick 102 would be
		// skipped.
		if(tick - this.lastGraphicsTick > 1 && !(tick - this.lastActionTick <= 1)) {
			this.lastGraphicsTick = tick;
			// Guard needed because Queue.remove throws NoSuchElementException on an empty queue.
			if(!pendingQueue.isEmpty()) {
				pendingQueue.remove();
			}
		}
	}

	@Subscribe
	public void onNpcSpawned(NpcSpawned n) {
		if((n.getNpc().getId()==npc1)||(n.getNpc().getId()==npc2)||(n.getNpc().getId()==npc3)) {
			this.targetNpc = n.getNpc();
			// Only actions queued after this spawn remain.
			this.pendingQueue.clear();
		}

		if((n.getNpc().getId()==orbNpcId)) {
			this.npcs.add(n.getNpc());
		}
	}

	@Subscribe
	public void onNpcDespawned(NpcDespawned n) {
		if((n.getNpc().getId()==orbNpcId)) {
			this.npcs.remove(n.getNpc());
		}
	}

	public NPC getTargetNpc() { return this.targetNpc; }

	public Queue<TimedAction> getPendingQueue() { return this.pendingQueue; }

	/**
	 * Replaces the set, rather than merging into it, with every mirror object the scene query
	 * finds.
	 */
	public void reloadTileObjects() {
		tileObjects.clear();
		tileObjects.addAll(TileObjects.getAll(mirrorObjectId));
	}

	public Set<TileObject> getTileObjects() { return this.tileObjects; }

	public List<NPC> getNpcs() { return this.npcs; }

}
