// Stand-in for the game client's MenuAction (net.runelite.api.MenuAction): menu opcodes.
package net.runelite.api;

public enum MenuAction {
	WIDGET_TARGET_ON_NPC(8),
	NPC_FIRST_OPTION(9),
	NPC_SECOND_OPTION(10),
	WALK(23),
	CC_OP(57);

	private final int id;

	MenuAction(int id) {
		this.id = id;
	}

	public int getId() { return id; }
}
