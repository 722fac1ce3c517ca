package melmelor.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.MenuAction;
import net.runelite.api.MenuEntry;
import net.runelite.api.NPC;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.api.util.Text;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.Spell;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.client.Static;

public abstract class GearSwapTask extends Task {
	private final ExecutorService executor;
	private Spell pendingSpell;
	private boolean specToggled;
	private int targetNpcIndex = -1;
	private int lastClickCycle;
	protected final TOAConfig config;

	public GearSwapTask(TOAConfig config, ExecutorService executor) {
		this.config = config;
		this.executor = executor;
	}

	public boolean run() {
		return false;
	}

	@Subscribe
	public void onMenuOptionClicked(MenuOptionClicked event) {
		int currentCycle = Static.getClient().getGameCycle();
		if (currentCycle - lastClickCycle <= 1) {
			return;
		}
		lastClickCycle = currentCycle;

		if (event.getMenuOption().contains(strings[4])
				&& SpellBook.getCurrent() == SpellBook.ANCIENT) {
			onMenuOptionHandled(event);
			return;
		}

		if (!event.getMenuOption().contains(strings[5])) {
			return;
		}

		for (SpellBook.Ancient ancient : SpellBook.Ancient.values()) {
			if (Magic.isSpellSelected(ancient)) {
				return;
			}
		}

		if (Combat.isSpecEnabled()) {
			return;
		}

		String target = Text.removeTags(event.getMenuTarget())
				.replaceAll(strings[6], strings[7]).trim();

		int[] ids = resolveIds(target);
		if (ids.length == 0) {
			return;
		}

		event.setConsumed(true);
		interactWithIds(ids, event.getMenuEntry());
	}

	protected void onMenuOptionHandled(MenuOptionClicked event) {
	}

	public abstract int[] resolveIds(String target);

	public abstract boolean isReady();

	public int[] getEquipmentIds(ConfigStorageBox<EquipmentSetup> defaultSetup, ConfigStorageBox<EquipmentSetup> toggleSetup, int requiredSpec) {
		EquipmentSetup configured = defaultSetup.selected(EquipmentSetup.class);
		if (configured == null) {
			return getSelectedIds(toggleSetup);
		}

		if (Vars.getBit(14361) == 1) {
			requiredSpec /= 2;
		}
		if (Combat.getSpecEnergy() >= requiredSpec) {
			markSpecToggled();
			return configured.getIds();
		}

		return getSelectedIds(toggleSetup);
	}

	public void interactWithIds(int[] ids, MenuEntry entry) {
		// Take this click's flags now, so that a later click cannot change them before the swap runs
		final boolean toggleSpec = specToggled;
		final Spell spell = pendingSpell;
		final int npcIndex = targetNpcIndex;
		specToggled = false;
		pendingSpell = null;
		targetNpcIndex = -1;
		executor.submit(() -> {
					Client client = Static.getClient();
					equipItems(ids);

					if (toggleSpec) {
						if (!Combat.isSpecEnabled()) {
							Combat.toggleSpec();
						}
					}

					int opcode = entry.getType().getId();
					if (spell != null) {
						Magic.selectSpell(spell);
						opcode = MenuAction.WIDGET_TARGET_ON_NPC.getId();
					}

					int index;
					if (npcIndex != -1) {
						index = npcIndex;
					} else {
						index = entry.getIdentifier();
					}

					// opcodes 9..13 and spell targeting are sent unchanged
					if (opcode < 9 || opcode > 13) {
						if (opcode != MenuAction.WIDGET_TARGET_ON_NPC.getId()) {
							opcode = MenuAction.NPC_SECOND_OPTION.getId();
						}
					}

					client.interact(index, opcode, entry.getParam0(), entry.getParam1());
				}
		);
	}

	public void interactWithBarrage(MenuEntry entry) {
		int[] barrageIds = getBarrageIds();
		Client client = Static.getClient();
		executor.submit(() -> {
					equipItems(barrageIds);
					client.interact(entry.getIdentifier(), entry.getType().getId(),
							entry.getParam0(), entry.getParam1());
				}
		);
	}

	public void equipItems(int[] ids) {
		List<Item> items = Inventory.getAll(ids).stream()
				.filter(item -> item.hasAction(strings[8], strings[9], strings[10]))
				.collect(Collectors.toList());

		for (Item item : items) {
			item.interact(strings[0],
					strings[1],
					strings[2]);

			if (config.gearSwapDelay() > 0) {
				try {
					Thread.sleep(config.gearSwapDelay());
				} catch (InterruptedException e) {
					// continue with the remaining items
				}
			}
		}
	}

	public void markSpecToggled() {
		specToggled = true;
	}

	private int[] getBarrageIds() {
		EquipmentSetup setup = config.barrage().selected(EquipmentSetup.class);
		if (setup == null) {
			return new int[0];
		}
		return setup.getIds();
	}

	public int[] getSelectedIds(ConfigStorageBox<EquipmentSetup> configStorageBox) {
		EquipmentSetup setup = configStorageBox.selected(EquipmentSetup.class);
		return setup != null ? setup.getIds() : new int[0];
	}

	public void findNearestNpc(int id) {
		NPC nearest = NPCs.getNearest(id);
		if (nearest == null) {
			return;
		}
		targetNpcIndex = nearest.getIndex();
	}

	public void setPendingSpell(Spell spell) {
		this.pendingSpell = spell;
	}

	private int[] parseIdList(String str) {
		return Stream.of(str.split(strings[3])).mapToInt(Integer::parseInt).toArray();
	}

	private static String[] strings;
	private static int[] constants;
	private static String decryptXor(String encryptedText, String key) {
		encryptedText = new String(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decryptedText = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char currentChar : encryptedText.toCharArray()) {
			decryptedText.append((char) (currentChar ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(decryptedText);
	}
	private static String decryptDes(String encryptedText, String key) {
		try {
			byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(keyBytes, constants[9]), "DES"));
			byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
			return new String(decrypted, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	private static String decryptDesDigest(String encryptedText, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
			return new String(decrypted, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	static {
		initConstants();
		initStrings();
	}
	private static void initStrings() {
		strings = new String[constants[14]];
		strings[constants[0]] = decryptXor("", "");
		strings[constants[2]] = decryptDesDigest("", "");
		strings[constants[3]] = decryptXor("", "");
		strings[constants[1]] = decryptDes("", "");
		strings[constants[5]] = decryptXor("", "");
		strings[constants[6]] = decryptDesDigest("", "");
		strings[constants[7]] = decryptDes("", "");
		strings[constants[8]] = decryptDes("", "");
		strings[constants[9]] = decryptXor("", "");
		strings[constants[10]] = decryptXor("", "");
		strings[constants[11]] = decryptDesDigest("", "");
	}
	private static void initConstants() {
		constants = new int[15];
		constants[0] = 0;
		constants[1] = 3;
		constants[2] = 1;
		constants[3] = 2;
		constants[4] = 14361;
		constants[5] = 4;
		constants[6] = 5;
		constants[7] = 6;
		constants[8] = 7;
		constants[9] = 8;
		constants[10] = 9;
		constants[11] = 10;
		constants[12] = -1;
		constants[13] = 13;
		constants[14] = 11;
	}
}
