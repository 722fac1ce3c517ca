package melmelor.tasks;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.toa.PluginTestBase;

import java.util.List;

import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.runelite.api.MenuAction;
import net.runelite.api.MenuEntry;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.magic.SpellBook;

import org.junit.jupiter.api.Test;

class GearSwapTaskTest extends PluginTestBase {
	private static final MenuEntry attack = new MenuEntry("Attack", "<col=ffff00>Baboon", 42, MenuAction.NPC_SECOND_OPTION, 7, 9);

	private static ConfigStorageBox<EquipmentSetup> box(int... ids) {
		return new ConfigStorageBox<>(new EquipmentSetup(ids));
	}

	private int[] lastSent() {
		List<int[]> sent = client.getInteractions();
		return sent.get(sent.size() - 1);
	}

	@Test
	void ancientClicksAreResentWithTheBarrageSetupOncePerGameCycle() throws Exception {
		client.setSpellbook(SpellBook.ANCIENT);
		config("barrage", box(4712));
		post(new MenuOptionClicked(attack));
		client.setGameCycle(client.getGameCycle() + 1);
		post(new MenuOptionClicked(attack));
		awaitSwaps();
		assertEquals(1, client.getInteractions().size());
		assertArrayEquals(new int[]{42, MenuAction.NPC_SECOND_OPTION.getId(), 7, 9}, lastSent());

		client.setGameCycle(client.getGameCycle() + 1);
		post(new MenuOptionClicked(attack));
		awaitSwaps();
		assertEquals(2, client.getInteractions().size());
	}

	@Test
	void attackClicksOffTheAncientBookStopAtTheirHiddenString() throws Exception {
		config("gearSwapZebak", box(4151));
		MenuOptionClicked click = new MenuOptionClicked(attack);
		post(click);
		awaitSwaps();
		assertFalse(click.isConsumed());
		assertTrue(client.getInteractions().isEmpty());
	}

	@Test
	void specSetupIsChosenWhenEnergyReachesTheRequirementHalvedByTheVarbit() throws Exception {
		GearSwapTask task = task(ZebakGearTask.class);
		client.setSpecialEnergy(30);
		assertArrayEquals(new int[]{2}, task.getEquipmentIds(box(1), box(2), 50));
		assertArrayEquals(new int[]{2}, task.getEquipmentIds(new ConfigStorageBox<>(), box(2), 0));
		// With no setup selected there is nothing to wear
		assertArrayEquals(new int[0], task.getEquipmentIds(new ConfigStorageBox<>(), new ConfigStorageBox<>(), 0));
		assertArrayEquals(new int[0], task.getEquipmentIds(box(1), new ConfigStorageBox<>(), 50));

		client.setVarbit(14361, 1);
		assertArrayEquals(new int[]{1}, task.getEquipmentIds(box(1), box(2), 60));
		assertArrayEquals(new int[]{2}, task.getEquipmentIds(box(1), box(2), 62));
		task.interactWithIds(new int[]{1}, attack);
		awaitSwaps();
		assertTrue(client.isSpecEnabled());
	}

	@Test
	void swapsAttackTheClickedOrNearestNpcAndKeepOnlyNpcOpcodes() throws Exception {
		GearSwapTask task = task(BabaGearSwapTask.class);
		ItemContainer inventory = new ItemContainer(28);
		inventory.setItem(0, new Item(4151, 3, "Wield"));
		client.setItemContainer(InventoryID.INVENTORY, inventory);
		client.setItemContainer(InventoryID.EQUIPMENT, new ItemContainer(14));

		task.interactWithIds(new int[]{4151}, attack);
		awaitSwaps();
		assertArrayEquals(new int[]{42, MenuAction.NPC_SECOND_OPTION.getId(), 7, 9}, lastSent());
		// The actions that pick the items to wear are hidden strings: nothing is worn
		assertEquals(1, inventory.getItems().size());

		spawn(3, 11783, "Boulder", tile(9, 9));
		spawn(4, 11783, "Boulder", new WorldPoint(3110, 3100, 0));
		task.findNearestNpc(11783);
		task.interactWithIds(new int[0], new MenuEntry("Walk here", "", 0, MenuAction.WALK, 1, 2));
		awaitSwaps();
		assertArrayEquals(new int[]{4, MenuAction.NPC_SECOND_OPTION.getId(), 1, 2}, lastSent());

		task.interactWithIds(new int[0], new MenuEntry("Attack", "", 42, MenuAction.NPC_FIRST_OPTION, 0, 0));
		awaitSwaps();
		assertArrayEquals(new int[]{42, MenuAction.NPC_FIRST_OPTION.getId(), 0, 0}, lastSent());

		task.setPendingSpell(SpellBook.Ancient.BLOOD_BARRAGE);
		task.interactWithIds(new int[0], attack);
		awaitSwaps();
		assertSame(SpellBook.Ancient.BLOOD_BARRAGE, client.getSelectedSpell());
		assertArrayEquals(new int[]{42, MenuAction.WIDGET_TARGET_ON_NPC.getId(), 7, 9}, lastSent());
	}

	@Test
	void selectedIdsAndReadinessComeFromTheSetups() {
		GearSwapTask zebak = task(ZebakGearTask.class);
		assertArrayEquals(new int[]{5, 6}, zebak.getSelectedIds(box(5, 6)));
		assertArrayEquals(new int[0], zebak.getSelectedIds(new ConfigStorageBox<>()));

		List<Class<? extends GearSwapTask>> swappers = List.of(ZebakGearTask.class, BabaMageGearSwapTask.class,
				MelmelorGearSwapTask.class, KephriGearSwapTask.class, BabaGearSwapTask.class, ObeliskGearSwapper.class,
				WardenGearSwapper.class);
		for (Class<? extends GearSwapTask> type : swappers) {
			assertFalse(task(type).isReady(), type.getSimpleName());
		}
		for (String key : List.of("gearSwapCrocodile", "rangeGearBaboons", "melmelorFinalNormal", "kephriSwarm",
				"babaBoulderAttackStyle", "obeliskGear", "specialCore")) {
			config(key, box(1));
		}
		for (Class<? extends GearSwapTask> type : swappers) {
			assertTrue(task(type).isReady(), type.getSimpleName());
		}
	}
}
