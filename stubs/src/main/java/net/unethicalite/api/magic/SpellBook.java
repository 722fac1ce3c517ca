// Stand-in for the bot API's SpellBook (net.unethicalite.api.magic.SpellBook): the spellbooks and the
// Ancient spells the plug-in casts.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public enum SpellBook {
	STANDARD,
	ANCIENT;

	public static SpellBook getCurrent() { return Static.getClient().getSpellbook(); }

	public enum Ancient implements Spell {
		BLOOD_BURST,
		BLOOD_BARRAGE;

		@Override
		public boolean canCast() { return getCurrent() == ANCIENT; }
	}
}
