// Stand-in for the task framework's Task (gg.normetro.client.plugins.fw.Task): work done on each game
// tick; run() answers whether the task acted.
package gg.normetro.client.plugins.fw;

public abstract class Task {
	public abstract boolean run();

	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
