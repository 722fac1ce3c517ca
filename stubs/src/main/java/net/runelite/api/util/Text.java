// Stand-in for the game client's Text (net.runelite.api.util.Text).
package net.runelite.api.util;

public class Text {
	/**
	 * Drops the markup tags, such as colours, from a menu text.
	 */
	public static String removeTags(String text) {
		return text.replaceAll("<[^>]*>", "");
	}
}
