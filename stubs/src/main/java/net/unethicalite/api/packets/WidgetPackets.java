// Stand-in for the bot API's WidgetPackets (net.unethicalite.api.packets.WidgetPackets): sends a
// widget's option to the game.
package net.unethicalite.api.packets;

import net.runelite.api.MenuAction;
import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public class WidgetPackets {
	public static void widgetFirstOption(Widget widget) {
		Static.getClient().interact(1, MenuAction.CC_OP.getId(), -1, widget.getId());
	}
}
