// Stand-in for the task framework's TaskManager (gg.normetro.client.plugins.fw.TaskManager): runs every
// task each game tick, highest priority first, and names the first one that acted.
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;

public class TaskManager {
	private final List<Task> tasks = new ArrayList<>();
	private String currentTask;

	public void add(Task task) {
		tasks.add(task);
		tasks.sort(Comparator.comparingInt((Task t) -> descriptor(t).priority()).reversed());
	}

	public List<Task> getTasks() { return tasks; }

	public void clear() {
		tasks.clear();
		currentTask = null;
	}

	public String getCurrentTask() { return currentTask; }

	@Subscribe
	public void onGameTick(GameTick tick) {
		String acted = null;
		for (Task task : tasks) {
			if (task.run() && acted == null) {
				acted = descriptor(task).name();
			}
		}
		currentTask = acted;
	}

	private static TaskDescriptor descriptor(Task task) {
		return task.getClass().getAnnotation(TaskDescriptor.class);
	}
}
