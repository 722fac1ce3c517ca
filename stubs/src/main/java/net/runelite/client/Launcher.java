// The host's start, in short: loads the plug-in as the client's plug-in manager does (Guice, the
// plug-in's own child injector, the event bus), starts it, drives a few game ticks, draws its
// overlays and stops it. The client and its game are the stand-ins of stubs/.
package net.runelite.client;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;

import java.awt.Canvas;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

public class Launcher {
	private final Client client = new Client();
	private final EventBus eventBus = new EventBus();
	private final ConfigManager configManager = new ConfigManager();
	private final OverlayManager overlayManager = new OverlayManager();
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private Injector injector;
	private SquireTOA plugin;

	/**
	 * Binding the plug-in's instance in its injector injects its members.
	 */
	public SquireTOA start() throws Exception {
		Injector parent = Guice.createInjector(binder -> {
			binder.bind(Client.class).toInstance(client);
			binder.bind(EventBus.class).toInstance(eventBus);
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(OverlayManager.class).toInstance(overlayManager);
			binder.bind(ExecutorService.class).toInstance(executor);
			// Fills the static members of Static, so stub code such as Item.interact reaches this
			// client.
			binder.requestStaticInjection(Static.class);
		});
		plugin = new SquireTOA();
		// Installing the plug-in as a module puts its own bindings in its injector, and the
		// instance binding injects its fields before startUp runs.
		injector = parent.createChildInjector(binder -> {
			binder.bind(SquireTOA.class).toInstance(plugin);
			binder.install(plugin);
		});
		eventBus.register(plugin);
		plugin.startUp();
		return plugin;
	}

	public void tick() {
		client.setTickCount(client.getTickCount() + 1);
		// A game tick is 600 ms and a client cycle is 20 ms, so each tick adds 30 cycles.
		client.setGameCycle(client.getGameCycle() + 30);
		eventBus.post(new GameTick());
	}

	public BufferedImage render() {
		Canvas canvas = client.getCanvas();
		BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		overlayManager.render(graphics);
		graphics.dispose();
		return image;
	}

	public void stop() throws Exception {
		plugin.shutDown();
		eventBus.unregister(plugin);
	}

	public Client getClient() { return client; }

	public EventBus getEventBus() { return eventBus; }

	public ConfigManager getConfigManager() { return configManager; }

	public OverlayManager getOverlayManager() { return overlayManager; }

	public ExecutorService getExecutor() { return executor; }

	public Injector getInjector() { return injector; }

	public static void main(String[] args) throws Exception {
		Launcher launcher = new Launcher();
		launcher.client.setLocalPlayer(new Player("Player", new WorldPoint(3200, 3200, 0)));
		SquireTOA plugin = launcher.start();
		for (Task task : plugin.getManager().getTasks()) {
			System.out.println("task: " + task.getClass().getAnnotation(TaskDescriptor.class).name());
		}
		for (Overlay overlay : launcher.overlayManager.getOverlays()) {
			System.out.println("overlay: " + overlay.getClass().getSimpleName());
		}
		System.out.println("loaded " + plugin.getManager().getTasks().size() + " tasks and "
				+ launcher.overlayManager.getOverlays().size() + " overlays");
		for (int tick = 1; tick <= 3; tick++) {
			launcher.tick();
			System.out.println("tick " + tick + ", current task: " + plugin.getManager().getCurrentTask());
		}
		BufferedImage image = launcher.render();
		System.out.println("drew the overlays onto " + image.getWidth() + "x" + image.getHeight());
		launcher.stop();
		System.out.println("stopped: " + plugin.getManager().getTasks().size() + " tasks, "
				+ launcher.overlayManager.getOverlays().size() + " overlays");
		// The executor's worker thread is not a daemon and would otherwise keep the JVM running.
		System.exit(0);
	}
}
