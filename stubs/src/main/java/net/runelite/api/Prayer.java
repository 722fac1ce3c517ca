// Stand-in for the game client's Prayer (net.runelite.api.Prayer): the prayers the plug-in switches,
// each with the widget that toggles it.
package net.runelite.api;

import net.runelite.api.widgets.WidgetInfo;

public enum Prayer {
	PROTECT_FROM_MAGIC(WidgetInfo.PRAYER_PROTECT_FROM_MAGIC),
	PROTECT_FROM_MISSILES(WidgetInfo.PRAYER_PROTECT_FROM_MISSILES),
	PROTECT_FROM_MELEE(WidgetInfo.PRAYER_PROTECT_FROM_MELEE),
	PIETY(WidgetInfo.PRAYER_PIETY),
	RIGOUR(WidgetInfo.PRAYER_RIGOUR),
	AUGURY(WidgetInfo.PRAYER_AUGURY);

	private final WidgetInfo widgetInfo;

	Prayer(WidgetInfo widgetInfo) {
		this.widgetInfo = widgetInfo;
	}

	public WidgetInfo getWidgetInfo() { return widgetInfo; }
}
