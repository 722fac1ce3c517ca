// Stand-in for the client's EquipmentSetup (net.runelite.client.plugins.squire.equipment): a saved
// set of gear, by item id.
package net.runelite.client.plugins.squire.equipment;

public class EquipmentSetup {
	private final int[] ids;

	public EquipmentSetup(int... ids) {
		this.ids = ids;
	}

	public int[] getIds() { return ids; }
}
