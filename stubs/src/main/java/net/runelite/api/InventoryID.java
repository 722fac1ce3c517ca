// Stand-in for the game client's InventoryID (net.runelite.api.InventoryID).
package net.runelite.api;

public enum InventoryID {
	INVENTORY,
	EQUIPMENT
}
