package gg.normetro.toa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.toa.overlay.debug.DebugOverlay;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import melmelor.tasks.NpcTracker;
import melmelor.tasks.PrayerFlick;
import melmelor.tasks.RaidEventTracker;
import melmelor.tasks.ZebakPrayerTask;

import net.runelite.api.GameObject;
import net.runelite.api.events.SoundEffectPlayed;
import net.unethicalite.client.managers.interaction.InteractionManager;

import org.junit.jupiter.api.Test;

class SquireTOATest extends PluginTestBase {
	@Test
	void startAndStopSetUpAndUndoTasksTrackersAndOverlays() throws Exception {
		assertEquals(18, plugin.getManager().getTasks().size());
		task(ZebakPrayerTask.class);
		assertEquals(7, launcher.getOverlayManager().getOverlays().size());
		assertTrue(InteractionManager.isHelper());
		NpcTracker tracker = get(NpcTracker.class);
		spawn(2, NpcTracker.targetNpcId, "Boulder", tile(1, 1));
		assertEquals(1, tracker.getNpcs().size());

		launcher.stop();
		assertTrue(plugin.getManager().getTasks().isEmpty());
		assertTrue(launcher.getOverlayManager().getOverlays().isEmpty());
		assertFalse(InteractionManager.isHelper());
		spawn(3, NpcTracker.targetNpcId, "Boulder", tile(2, 2));
		assertEquals(1, tracker.getNpcs().size());

		// A new start reads the mirrors already in the scene
		client.getTileObjects().add(new GameObject(45455, tile(3, 3)));
		plugin = launcher.start();
		assertEquals(1, get(RaidEventTracker.class).getTileObjects().size());
	}

	@Test
	void mutedSoundsAreConsumedAndTheirNeighboursAreNot() {
		for (int id : new int[]{2690, 3826, 1982, 2662, 2691, 3825}) {
			SoundEffectPlayed sound = new SoundEffectPlayed(id);
			post(sound);
			assertTrue(sound.isConsumed(), "sound " + id);
		}
		for (int id : new int[]{1981, 2661, 2681, 2683, 2692, 3824, 3827}) {
			SoundEffectPlayed sound = new SoundEffectPlayed(id);
			post(sound);
			assertFalse(sound.isConsumed(), "sound " + id);
		}
	}

	@Test
	void debugPanelDrawsTheCurrentTaskUnlessPaintingIsDisabled() {
		DebugOverlay overlay = get(DebugOverlay.class);
		// Its title and label are hidden strings: empty and null, so only the task's name shows
		assertTrue(blank(draw(overlay)));

		config("prayModeZebak", PrayerFlick.HOLD);
		client.setMapRegions(15700);
		target(11730);
		launcher.tick();
		assertEquals("Handling zebak prayers", plugin.getManager().getCurrentTask());
		assertFalse(blank(draw(overlay)));

		plugin.setPaintDisabled(true);
		BufferedImage image = new BufferedImage(300, 60, BufferedImage.TYPE_INT_ARGB);
		assertNull(overlay.render(image.createGraphics()));
		assertTrue(blank(image));
	}

	private static BufferedImage draw(DebugOverlay overlay) {
		BufferedImage image = new BufferedImage(300, 60, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		overlay.render(graphics);
		graphics.dispose();
		return image;
	}
}
