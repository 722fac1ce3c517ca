package melmelor.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.toa.PluginTestBase;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Map;

import net.runelite.api.GameObject;
import net.runelite.api.GameState;
import net.runelite.api.GraphicsObject;
import net.runelite.api.GroundObject;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.api.events.GroundObjectDespawned;
import net.runelite.api.events.GroundObjectSpawned;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.ui.ColorScheme;

import org.junit.jupiter.api.Test;

class OverlaysTest extends PluginTestBase {
	private static final Color clear = new Color(0, true);

	private void assertEdge(Color expected, WorldPoint point) {
		assertEquals(expected, edgeAt(launcher.render(), point));
	}

	private void assertFill(Color expected, WorldPoint point) {
		Color actual = fillAt(launcher.render(), point);
		assertTrue(similar(expected, actual), "expected " + expected + " but was " + actual);
	}

	private void despawn(NPC npc) {
		client.getNpcs().remove(npc);
		post(new NpcDespawned(npc));
	}

	@Test
	void hetMirrorsAndLivingOrbsAreOutlined() {
		client.getTileObjects().add(new GameObject(45455, tile(2, 2)));
		post(new GameStateChanged(GameState.LOADING));
		NPC orb = spawn(3, 11708, "Orb", tile(6, 2));
		assertEdge(clear, tile(2, 2));
		assertEdge(clear, tile(6, 2));

		config("outlineMirrors", true);
		config("showOrbs", true);
		assertEdge(ColorScheme.BRAND_YELLOW, tile(2, 2));
		assertEdge(ColorScheme.BRAND_ORANGE, tile(6, 2));
		despawn(orb);
		assertEdge(clear, tile(6, 2));
		// Another scene drops the mirrors of the last one
		client.getTileObjects().clear();
		post(new GameStateChanged(GameState.LOADING));
		assertEdge(clear, tile(2, 2));
	}

	@Test
	void glowingSymbolsMarkTheirQuadrantsInTurnUntilTheyExplode() {
		WorldPoint arena = WorldPoint.fromRegion(14676, 20, 24, 0);
		client.setBase(arena.getX(), arena.getY());
		config("markSectionOrder", true);
		post(new GameObjectSpawned(new GameObject(45868, tile(1, 1))));
		post(new GameObjectSpawned(new GameObject(45869, tile(1, 1))));
		WorldPoint burn = TimedAction.BURN.getWorldPoint(client);
		WorldPoint lightning = TimedAction.LIGHTNING.getWorldPoint(client);
		assertEquals(tile(7, 13), burn);

		BufferedImage image = launcher.render();
		for (int dx = -1; dx <= 1; dx++) {
			for (int dy = -1; dy <= 1; dy++) {
				assertEquals(Color.GREEN, edgeAt(image, burn.dx(dx).dy(dy)));
				assertEquals(Color.ORANGE, edgeAt(image, lightning.dx(dx).dy(dy)));
			}
		}
		assertEquals(clear, edgeAt(image, burn.dx(-2)));
		assertEquals(clear, edgeAt(image, burn.dy(2)));

		client.setTickCount(5);
		post(new GraphicsObjectCreated(new GraphicsObject(2259, local(tile(22, 2)))));
		assertEdge(Color.GREEN, lightning);
		assertEdge(clear, burn);
	}

	@Test
	void aRepeatedQuadrantEndsTheMarking() {
		WorldPoint arena = WorldPoint.fromRegion(14676, 20, 24, 0);
		client.setBase(arena.getX(), arena.getY());
		config("markSectionOrder", true);
		for (int objectId : new int[]{45870, 45870, 45871}) {
			post(new GameObjectSpawned(new GameObject(objectId, tile(1, 1))));
		}
		assertEdge(Color.GREEN, TimedAction.FREEZE.getWorldPoint(client));
		assertEdge(clear, TimedAction.DARKNESS.getWorldPoint(client));
	}

	@Test
	void scabarasPuzzleTilesAreMarkedNumberedAndLabelled() {
		Color translucentGreen = new Color(0, 255, 0, 25);
		post(new GroundObjectSpawned(new GroundObject(45341, tile(1, 1))));
		post(new GroundObjectSpawned(new GroundObject(45341, tile(2, 1))));
		post(new GroundObjectSpawned(new GroundObject(45342, tile(1, 3))));
		GroundObject off = new GroundObject(45344, tile(1, 5));
		post(new GroundObjectSpawned(off));
		GroundObject one = new GroundObject(45345, tile(1, 7));
		GroundObject nine = new GroundObject(45373, tile(2, 7));
		post(new GroundObjectSpawned(one));
		post(new GroundObjectSpawned(nine));

		EntitySource source = get(EntitySource.class);
		assertEquals(List.of(tile(1, 1), tile(2, 1)), source.getMarkedTiles());
		assertEquals(List.of(tile(1, 3)), source.getPath());
		assertEquals(Map.of(one, 1), source.getPrimaryObjectLabels());
		assertEquals(Map.of(nine, 9), source.getSecondaryObjectLabels());

		BufferedImage image = launcher.render();
		assertEquals(Color.GREEN, edgeAt(image, tile(1, 1)));
		assertEquals(Color.GREEN, edgeAt(image, tile(2, 1)));
		assertTrue(similar(translucentGreen, fillAt(image, tile(1, 3))));
		assertEquals(Color.GREEN, fillAt(image, tile(1, 5)));
		assertTrue(similar(translucentGreen, fillAt(image, tile(1, 7))));
		assertTrue(similar(translucentGreen, fillAt(image, tile(2, 7))));

		post(new GroundObjectDespawned(off));
		assertFill(clear, tile(1, 5));
	}

	@Test
	void projectileTargetsAreHighlightedUntilTheirEndCycle() {
		config("renderKephriFire", true);
		post(new ProjectileSpawned(new Projectile(ZebakConstants.firstProjectileId, local(tile(3, 3)), 110)));
		post(new ProjectileSpawned(new Projectile(ZebakConstants.secondProjectileId, local(tile(5, 3)), 130)));
		post(new ProjectileSpawned(new Projectile(2187, local(tile(7, 3)), 130)));
		client.setGameCycle(110);
		assertFill(new Color(255, 60, 60, 181), tile(3, 3));
		assertFill(new Color(255, 0, 0, 181), tile(5, 3));
		assertFill(clear, tile(7, 3));

		client.setGameCycle(111);
		assertFill(clear, tile(3, 3));
		assertFill(new Color(255, 0, 0, 181), tile(5, 3));
	}

	@Test
	void brokenBouldersAreOutlinedWhileTheyLive() {
		NPC boulder = spawn(2, 11783, "Boulder", tile(4, 4));
		spawn(3, 11782, "Boulder", tile(6, 4));
		assertEdge(clear, tile(4, 4));
		config("outlineBrokenBoulders", true);
		assertEdge(Color.BLUE, tile(4, 4));
		assertEdge(clear, tile(6, 4));
		despawn(boulder);
		assertEdge(clear, tile(4, 4));
	}

	@Test
	void wardenFloorExplosionsAreFilledUntilTheyFinishOrAnotherAttackStarts() {
		Color red = new Color(255, 0, 0, 25);
		GraphicsObject first = new GraphicsObject(2220, local(tile(2, 2)));
		post(new GraphicsObjectCreated(first));
		post(new GraphicsObjectCreated(new GraphicsObject(2223, local(tile(4, 2)))));
		post(new GraphicsObjectCreated(new GraphicsObject(2224, local(tile(6, 2)))));
		assertFill(red, tile(2, 2));
		assertFill(red, tile(4, 2));
		assertFill(clear, tile(6, 2));

		first.setFinished(true);
		launcher.tick();
		assertFill(clear, tile(2, 2));

		NPC warden = spawn(2, 11753, "Warden", tile(9, 9));
		warden.setAnimation(9685);
		post(new AnimationChanged(warden));
		assertFill(red, tile(4, 2));
		warden.setAnimation(9660);
		post(new AnimationChanged(warden));
		assertFill(clear, tile(4, 2));
	}
}
