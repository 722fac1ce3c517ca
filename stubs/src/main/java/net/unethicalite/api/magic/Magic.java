// Stand-in for the bot API's Magic (net.unethicalite.api.magic.Magic): the spell selected for a target.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public class Magic {
	public static boolean isSpellSelected(Spell spell) { return Static.getClient().getSelectedSpell() == spell; }

	public static void selectSpell(Spell spell) { Static.getClient().setSelectedSpell(spell); }
}
