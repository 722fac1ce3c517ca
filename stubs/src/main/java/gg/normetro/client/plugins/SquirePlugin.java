// Stand-in for the task framework's SquirePlugin (gg.normetro.client.plugins.SquirePlugin): a plug-in
// whose tasks the framework creates at start, runs every game tick, and drops at stop.
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.client.plugins.fw.TaskManager;

import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin {
	private final TaskManager manager = new TaskManager();
	private boolean paintDisabled;

	@Inject
	private Injector injector;

	@Inject
	private EventBus eventBus;

	protected abstract Class<?>[] tasks();

	protected void onStart() {
	}

	protected void onStop() {
	}

	/**
	 * Creates each task through the plug-in's injector and subscribes those that ask for it.
	 */
	@Override
	public void startUp() {
		for (Class<?> type : tasks()) {
			Task task = (Task) injector.getInstance(type);
			manager.add(task);
			if (task.getClass().getAnnotation(TaskDescriptor.class).register()) {
				eventBus.register(task);
			}
		}
		eventBus.register(manager);
		onStart();
	}

	@Override
	public void shutDown() {
		onStop();
		eventBus.unregister(manager);
		for (Task task : manager.getTasks()) {
			eventBus.unregister(task);
		}
		manager.clear();
	}

	public TaskManager getManager() { return manager; }

	public boolean isPaintDisabled() { return paintDisabled; }

	public void setPaintDisabled(boolean disabled) { paintDisabled = disabled; }
}
