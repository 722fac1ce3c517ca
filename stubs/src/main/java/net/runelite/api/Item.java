// Stand-in for the game client's Item (net.runelite.api.Item): an id, the actions its menu offers,
// and the equipment slot it goes to when worn.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import net.unethicalite.client.Static;

public class Item {
	private final int id;
	private final int wornSlot;
	private final List<String> actions;

	public Item(int id, int wornSlot, String... actions) {
		this.id = id;
		this.wornSlot = wornSlot;
		this.actions = Arrays.asList(actions);
	}

	public int getId() { return id; }

	public boolean hasAction(String... names) {
		return Arrays.stream(names).anyMatch(actions::contains);
	}

	/**
	 * Chooses the first of the given actions that the item has: a worn item moves from the inventory
	 * to its equipment slot.
	 */
	public void interact(String... names) {
		if (!hasAction(names)) {
			return;
		}
		Client client = Static.getClient();
		client.getItemContainer(InventoryID.INVENTORY).remove(this);
		client.getItemContainer(InventoryID.EQUIPMENT).setItem(wornSlot, this);
	}
}
