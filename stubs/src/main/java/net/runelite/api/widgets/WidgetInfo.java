// Stand-in for the game client's WidgetInfo (net.runelite.api.widgets.WidgetInfo): names the widgets
// the plug-in reads, by interface group and child.
package net.runelite.api.widgets;

public enum WidgetInfo {
	PRAYER_PROTECT_FROM_MAGIC(541, 21),
	PRAYER_PROTECT_FROM_MISSILES(541, 22),
	PRAYER_PROTECT_FROM_MELEE(541, 23),
	PRAYER_PIETY(541, 33),
	PRAYER_RIGOUR(541, 34),
	PRAYER_AUGURY(541, 35),
	COMBAT_STYLE_ONE(593, 4),
	COMBAT_STYLE_TWO(593, 8),
	COMBAT_STYLE_THREE(593, 12),
	COMBAT_STYLE_FOUR(593, 16);

	private final int groupId;
	private final int childId;

	WidgetInfo(int groupId, int childId) {
		this.groupId = groupId;
		this.childId = childId;
	}

	public int getId() { return groupId << 16 | childId; }
}
