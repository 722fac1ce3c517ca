// Stand-in for the game client's MenuEntry (net.runelite.api.MenuEntry): one entry of the right-click
// menu.
package net.runelite.api;

public class MenuEntry {
	private final String option;
	private final String target;
	private final int identifier;
	private final MenuAction type;
	private final int param0;
	private final int param1;

	public MenuEntry(String option, String target, int identifier, MenuAction type, int param0, int param1) {
		this.option = option;
		this.target = target;
		this.identifier = identifier;
		this.type = type;
		this.param0 = param0;
		this.param1 = param1;
	}

	public String getOption() { return option; }

	public String getTarget() { return target; }

	public int getIdentifier() { return identifier; }

	public MenuAction getType() { return type; }

	public int getParam0() { return param0; }

	public int getParam1() { return param1; }
}
