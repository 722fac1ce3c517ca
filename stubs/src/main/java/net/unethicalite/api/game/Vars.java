// Stand-in for the bot API's Vars (net.unethicalite.api.game.Vars): the client's varps and varbits.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Vars {
	public static int getVarp(int varp) { return Static.getClient().getVarpValue(varp); }

	public static int getBit(int varbit) { return Static.getClient().getVarbitValue(varbit); }
}
