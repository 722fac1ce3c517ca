// Stand-in for the game client's ItemContainer (net.runelite.api.ItemContainer): slots of items.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ItemContainer {
	private final Item[] items;

	public ItemContainer(int size) {
		items = new Item[size];
	}

	public Item getItem(int slot) { return items[slot]; }

	public void setItem(int slot, Item item) { items[slot] = item; }

	/**
	 * Drops empty slots and returns a list, where the client's getItems returns an array.
	 */
	public List<Item> getItems() {
		return Arrays.stream(items).filter(Objects::nonNull).collect(Collectors.toList());
	}

	public void remove(Item item) {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] == item) {
				items[slot] = null;
			}
		}
	}
}
