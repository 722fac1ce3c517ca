// Stand-in for the client's ColorScheme (net.runelite.client.ui.ColorScheme): its brand colours.
package net.runelite.client.ui;

import java.awt.Color;

public class ColorScheme {
	public static final Color BRAND_ORANGE = new Color(220, 138, 0);
	public static final Color BRAND_YELLOW = new Color(240, 200, 0);
}
