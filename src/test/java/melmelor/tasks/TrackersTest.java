package melmelor.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.toa.PluginTestBase;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.runelite.api.GameObject;
import net.runelite.api.GameState;
import net.runelite.api.GraphicsObject;
import net.runelite.api.GroundObject;
import net.runelite.api.NPC;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.api.events.GroundObjectSpawned;

import org.junit.jupiter.api.Test;

class TrackersTest extends PluginTestBase {
	@Test
	void loadingARoomEmptiesTheTrackersAndKeepsWhatTheRoomSpawnsBeforeItsFirstTick() {
		config("outlineBrokenBoulders", true);
		spawn(2, NpcTracker.targetNpcId, "Boulder", tile(1, 1));
		post(new GraphicsObjectCreated(new GraphicsObject(2220, local(tile(2, 2)))));
		post(new GroundObjectSpawned(new GroundObject(45344, tile(3, 3))));
		assertEquals(1, get(GraphicsObjectCache.class).getGraphicsObjects().size());

		post(new GameStateChanged(GameState.LOADING));
		assertTrue(get(NpcTracker.class).getNpcs().isEmpty());
		assertTrue(get(GraphicsObjectCache.class).getGraphicsObjects().isEmpty());
		assertTrue(get(EntitySource.class).getGroundObjects().isEmpty());

		// The new room's objects and NPCs spawn while it loads, before its first tick
		GroundObject off = new GroundObject(45344, tile(5, 5));
		post(new GroundObjectSpawned(off));
		post(new GroundObjectSpawned(new GroundObject(45345, tile(6, 5))));
		spawn(3, NpcTracker.targetNpcId, "Boulder", tile(7, 7));
		launcher.tick();
		assertEquals(Set.of(off), get(EntitySource.class).getGroundObjects());
		assertEquals(1, get(EntitySource.class).getPrimaryObjectLabels().size());
		BufferedImage image = launcher.render();
		assertEquals(Color.GREEN, fillAt(image, tile(5, 5)));
		assertTrue(similar(new Color(0, 255, 0, 25), fillAt(image, tile(6, 5))));
		assertEquals(Color.BLUE, edgeAt(image, tile(7, 7)));
		// What the trackers held before the room loaded is drawn no more
		Color clear = new Color(0, true);
		assertEquals(clear, edgeAt(image, tile(1, 1)));
		assertEquals(clear, fillAt(image, tile(2, 2)));
		assertEquals(clear, fillAt(image, tile(3, 3)));
	}

	@Test
	void idlePlayerSendsKeysToTheCanvasAndDrawsANewThreshold() throws Exception {
		List<KeyEvent> keys = new CopyOnWriteArrayList<>();
		CountDownLatch sent = new CountDownLatch(3);
		client.getCanvas().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				keys.add(e);
				sent.countDown();
			}

			@Override
			public void keyReleased(KeyEvent e) {
				keys.add(e);
				sent.countDown();
			}

			@Override
			public void keyTyped(KeyEvent e) {
				keys.add(e);
				sent.countDown();
			}
		});
		launcher.tick();
		assertEquals("Preventing Logout", plugin.getManager().getCurrentTask());
		assertTrue(sent.await(5, TimeUnit.SECONDS));
		assertEquals(KeyEvent.KEY_PRESSED, keys.get(0).getID());
		assertEquals(KeyEvent.KEY_RELEASED, keys.get(1).getID());
		assertEquals(KeyEvent.KEY_TYPED, keys.get(2).getID());
		assertEquals(KeyEvent.VK_BACK_SPACE, keys.get(0).getKeyCode());
		assertEquals('\b', keys.get(2).getKeyChar());

		// The new threshold is at least one idle tick away, at most 13000
		launcher.tick();
		assertNull(plugin.getManager().getCurrentTask());
		client.setIdleTicks(13000, 20000);
		launcher.tick();
		assertEquals("Preventing Logout", plugin.getManager().getCurrentTask());
	}

	@Test
	void zebakRoomTrackerKeepsVomitUntilDespawnAndBlockersAndNpcsUntilCleared() {
		ObjectNpcTracker tracker = new ObjectNpcTracker();
		launcher.getEventBus().register(tracker);
		GameObject vomit = new GameObject(45571, tile(1, 1));
		GameObject blocker = new GameObject(43876, tile(2, 2));
		post(new GameObjectSpawned(vomit));
		post(new GameObjectSpawned(blocker));
		post(new GameObjectSpawned(new GameObject(44571, tile(3, 3))));
		NPC cloud = spawn(5, 11743, "Blood cloud", tile(4, 4));
		spawn(6, 11744, "Blood cloud", tile(5, 4));
		spawn(7, 11745, "Crocodile", tile(6, 4));
		assertEquals(List.of(vomit), List.copyOf(tracker.getTrackedObjects()));
		assertEquals(2, tracker.getTrackedNpcs().size());
		assertTrue(tracker.getTrackedNpcs().contains(cloud));

		post(new GameObjectDespawned(vomit));
		post(new GameObjectDespawned(blocker));
		assertTrue(tracker.getTrackedObjects().isEmpty());
		assertEquals(List.of(blocker), List.copyOf(tracker.getGameObjects()));
		tracker.clear();
		assertTrue(tracker.getGameObjects().isEmpty());
		assertTrue(tracker.getTrackedNpcs().isEmpty());
	}

	@Test
	void explosionsAwayFromPlayersConsumeAtMostOneSymbolPerTwoTicks() {
		RaidEventTracker tracker = get(RaidEventTracker.class);
		client.setTickCount(90);
		for (int objectId : new int[]{45868, 45869, 45870}) {
			post(new GameObjectSpawned(new GameObject(objectId, tile(1, 1))));
		}
		for (int tick = 100; tick <= 102; tick++) {
			client.setTickCount(tick);
			post(new GraphicsObjectCreated(new GraphicsObject(2257, local(tile(10, 10)))));
		}
		assertEquals(List.of(TimedAction.FREEZE), List.copyOf(tracker.getPendingQueue()));

		// Explosions next to a player, or of other graphics, consume nothing
		client.setTickCount(110);
		client.getLocalPlayer().setWorldLocation(tile(12, 12));
		post(new GraphicsObjectCreated(new GraphicsObject(2257, local(tile(10, 10)))));
		client.setTickCount(120);
		post(new GraphicsObjectCreated(new GraphicsObject(2255, local(tile(20, 10)))));
		assertEquals(1, tracker.getPendingQueue().size());
		// A symbol queued on the tick before holds off the explosion
		post(new GameObjectSpawned(new GameObject(45871, tile(1, 1))));
		client.setTickCount(121);
		post(new GraphicsObjectCreated(new GraphicsObject(2256, local(tile(20, 10)))));
		assertEquals(2, tracker.getPendingQueue().size());
	}
}
