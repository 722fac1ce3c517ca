// Stand-in for the game client's event MenuOptionClicked (net.runelite.api.events.MenuOptionClicked):
// a consumed click is not sent to the game.
package net.runelite.api.events;

import net.runelite.api.MenuEntry;

public class MenuOptionClicked {
	private final MenuEntry menuEntry;
	private boolean consumed;

	public MenuOptionClicked(MenuEntry menuEntry) {
		this.menuEntry = menuEntry;
	}

	public MenuEntry getMenuEntry() { return menuEntry; }

	public String getMenuOption() { return menuEntry.getOption(); }

	public String getMenuTarget() { return menuEntry.getTarget(); }

	public void setConsumed(boolean consumed) { this.consumed = consumed; }

	public boolean isConsumed() { return consumed; }
}
