// Stand-in for the bot API's Combat (net.unethicalite.api.game.Combat): special attack and the chosen
// attack style.
package net.unethicalite.api.game;

import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.client.Static;

public class Combat {
	public static final int ATTACK_STYLE_VARP = 43;

	public static int getSpecEnergy() { return Static.getClient().getSpecialEnergy(); }

	public static boolean isSpecEnabled() { return Static.getClient().isSpecEnabled(); }

	public static void toggleSpec() { Static.getClient().setSpecEnabled(!isSpecEnabled()); }

	public static AttackStyle getAttackStyle() { return AttackStyle.values()[Vars.getVarp(ATTACK_STYLE_VARP)]; }

	public enum AttackStyle {
		FIRST(WidgetInfo.COMBAT_STYLE_ONE),
		SECOND(WidgetInfo.COMBAT_STYLE_TWO),
		THIRD(WidgetInfo.COMBAT_STYLE_THREE),
		FOURTH(WidgetInfo.COMBAT_STYLE_FOUR);

		private final WidgetInfo widgetInfo;

		AttackStyle(WidgetInfo widgetInfo) {
			this.widgetInfo = widgetInfo;
		}

		public WidgetInfo getWidgetInfo() { return widgetInfo; }
	}
}
