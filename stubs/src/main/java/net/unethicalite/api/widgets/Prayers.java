// Stand-in for the bot API's Prayers (net.unethicalite.api.widgets.Prayers): the prayers on, their
// points, and toggling one through its widget.
package net.unethicalite.api.widgets;

import net.runelite.api.Prayer;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.client.Static;

public class Prayers {
	public static boolean isEnabled(Prayer prayer) { return Static.getClient().isPrayerActive(prayer); }

	public static int getPoints() { return Static.getClient().getPrayerPoints(); }

	public static void toggle(Prayer prayer) { WidgetPackets.widgetFirstOption(Widgets.get(prayer.getWidgetInfo())); }
}
