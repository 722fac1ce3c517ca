// Stand-in for the bot API's Spell (net.unethicalite.api.magic.Spell): a spell of a spellbook.
package net.unethicalite.api.magic;

public interface Spell {
	boolean canCast();
}
