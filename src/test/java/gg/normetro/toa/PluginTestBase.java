package gg.normetro.toa;

import com.openosrs.client.util.WeaponMap;

import gg.normetro.client.plugins.fw.Task;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.Launcher;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Loads and starts the plug-in the way the launcher does, in a world whose scene starts at (3200, 3200)
 * and whose local player stands well away from it.
 */
public abstract class PluginTestBase {
	protected Launcher launcher;
	protected Client client;
	protected SquireTOA plugin;

	@BeforeEach
	void startPlugin() throws Exception {
		launcher = new Launcher();
		client = launcher.getClient();
		client.setBase(3200, 3200);
		client.setLocalPlayer(new Player("Player", new WorldPoint(3100, 3100, 0)));
		client.setPrayerPoints(99);
		client.setGameCycle(100);
		plugin = launcher.start();
	}

	@AfterEach
	void stopPlugin() throws Exception {
		launcher.stop();
		WeaponMap.StyleMap.clear();
	}

	protected void config(String keyName, Object value) {
		launcher.getConfigManager().setConfiguration("toa", keyName, value);
	}

	protected void post(Object event) {
		launcher.getEventBus().post(event);
	}

	protected <T> T get(Class<T> type) {
		return launcher.getInjector().getInstance(type);
	}

	protected <T extends Task> T task(Class<T> type) {
		return plugin.getManager().getTasks().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
	}

	protected WorldPoint tile(int sceneX, int sceneY) {
		return new WorldPoint(client.getBaseX() + sceneX, client.getBaseY() + sceneY, client.getPlane());
	}

	protected LocalPoint local(WorldPoint point) {
		return LocalPoint.fromWorld(client, point);
	}

	protected NPC spawn(int index, int id, String name, WorldPoint point) {
		NPC npc = new NPC(index, id, name, point);
		client.getNpcs().add(npc);
		post(new NpcSpawned(npc));
		return npc;
	}

	/**
	 * Spawns the NPC that the health bar varp names as the target.
	 */
	protected NPC target(int id) {
		client.setVarp(1683, id);
		return spawn(1, id, "Boss", tile(5, 5));
	}

	protected Set<Prayer> prayersOn() {
		Set<Prayer> on = EnumSet.noneOf(Prayer.class);
		for (Prayer prayer : Prayer.values()) {
			if (client.isPrayerActive(prayer)) {
				on.add(prayer);
			}
		}
		return on;
	}

	/**
	 * Waits until the swaps submitted so far have been sent.
	 */
	protected void awaitSwaps() throws Exception {
		launcher.getExecutor().submit(() -> { }).get(5, TimeUnit.SECONDS);
	}

	/**
	 * The colour inside the tile, clear of its outline and of any label.
	 */
	protected Color fillAt(BufferedImage image, WorldPoint point) {
		return pixel(image, point, 4);
	}

	/**
	 * The colour on the tile's left edge.
	 */
	protected Color edgeAt(BufferedImage image, WorldPoint point) {
		return pixel(image, point, 0);
	}

	private Color pixel(BufferedImage image, WorldPoint point, int inset) {
		int x = (point.getX() - client.getBaseX()) * 32 + inset;
		int y = (point.getY() - client.getBaseY()) * 32 + 4;
		return new Color(image.getRGB(x, y), true);
	}

	/**
	 * Colours match within the rounding of blending onto the clear image.
	 */
	protected static boolean similar(Color expected, Color actual) {
		return Math.abs(expected.getRed() - actual.getRed()) <= 2 && Math.abs(expected.getGreen() - actual.getGreen()) <= 2
				&& Math.abs(expected.getBlue() - actual.getBlue()) <= 2 && Math.abs(expected.getAlpha() - actual.getAlpha()) <= 2;
	}

	protected static boolean blank(BufferedImage image) {
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				if (image.getRGB(x, y) != 0) {
					return false;
				}
			}
		}
		return true;
	}
}
