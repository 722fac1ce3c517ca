// Stand-in for the bot API's InteractionManager (net.unethicalite.client.managers.interaction): the
// switch of its interaction helper.
package net.unethicalite.client.managers.interaction;

public class InteractionManager {
	private static boolean helper;

	public static void setHelper(boolean enabled) { helper = enabled; }

	public static boolean isHelper() { return helper; }
}
