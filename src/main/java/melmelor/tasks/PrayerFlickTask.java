package melmelor.tasks;

import com.openosrs.client.util.WeaponMap;
import com.openosrs.client.util.WeaponStyle;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

public abstract class PrayerFlickTask extends Task
{
	public final static int idlePoseAnimation = 5538;
	protected final TOAConfig config;
	protected final SquireTOA plugin;
	// First action names of the attack style widget that decide the defensive prayer
	private static String[] attackStyleActions;

	static
	{
		attackStyleActions = new String[3];
		attackStyleActions[0] = decodeXor("", "");
		attackStyleActions[1] = decryptDes("", "");
		attackStyleActions[2] = decryptDes("", "");
	}

	public PrayerFlickTask(SquireTOA plugin, TOAConfig config)
	{
		this.plugin = plugin;
		this.config = config;
	}

	public abstract boolean isBusy();

	public abstract PrayerFlick getMode();

	public abstract boolean isBlocked();

	public abstract int getRegionId();

	public abstract List<Prayer> getPrayers();

	@Override
	public boolean run()
	{
		if (!isInRegion() || getMode() == PrayerFlick.NONE || !isBlocked())
		{
			return false;
		}

		if (Players.getLocal().getPoseAnimation() == idlePoseAnimation || Prayers.getPoints() == 0)
		{
			deactivatePrayers();
			return false;
		}

		List<Prayer> configuredPrayers = getPrayers();

		if (!isBusy())
		{
			deactivatePrayers();
			return false;
		}

		// Disable all enabled prayers that are not in the list
		for (Prayer prayer : Prayer.values())
		{
			if (configuredPrayers.contains(prayer))
			{
				continue;
			}

			if (Prayers.isEnabled(prayer))
			{
				Widget prayerWidget = Widgets.get(prayer.getWidgetInfo());
				if (prayerWidget == null)
				{
					continue;
				}
				WidgetPackets.widgetFirstOption(prayerWidget);
			}
		}

		if (getMode() == PrayerFlick.FLICK)
		{
			if (togglePrayers(configuredPrayers, false)) // turn off the enabled prayers, true if one of them was off
			{
				sleep(1);
			}
			togglePrayers(configuredPrayers, true); // toggle every listed prayer
		}
		else // Hold all listed prayers
		{
			for (Prayer prayer : configuredPrayers)
			{
				if (Prayers.isEnabled(prayer))
				{
					continue;
				}

				Prayers.toggle(prayer);
			}
		}

		return true;
	}

	public boolean togglePrayers(List<Prayer> configuredPrayers, boolean prayerActive)
	{
		boolean wasToggled = false;

		for (Prayer prayer : configuredPrayers)
		{
			if (!Prayers.isEnabled(prayer) && !prayerActive)
			{
				if (!Prayers.isEnabled(prayer))
				{
					wasToggled = true;
				}
				continue;
			}
			Widget prayerWidget = Widgets.get(prayer.getWidgetInfo());

			if (prayerWidget != null)
			{
				WidgetPackets.widgetFirstOption(prayerWidget);
			}
		}
		return wasToggled;
	}

	public Prayer getDefensivePrayer()
	{
		ItemContainer equipmentContainer = Static.getClient().getItemContainer(InventoryID.EQUIPMENT);
		if (equipmentContainer == null)
		{
			return config.meleePrayer().getPrayer();
		}

		// equipment slot 3 holds the weapon
		Item weapon = equipmentContainer.getItem(3);
		if (weapon != null)
		{
			var style = WeaponMap.StyleMap.getOrDefault(weapon.getId(), WeaponStyle.MELEE);
			switch (style)
			{
				case RANGE:
					return config.rangePrayer().getPrayer();
				case MAGE:
					return config.magePrayer().getPrayer();
				case MELEE:
					return config.meleePrayer().getPrayer();
			}
		}

		var attackStyleWidget = Widgets.get(Combat.getAttackStyle().getWidgetInfo());
		if (attackStyleWidget != null)
		{
			String[] actions = attackStyleWidget.getActions();
			if (actions != null && actions.length == 1)
			{
				String attackStyle = actions[0];
				if (attackStyle.equals(attackStyleActions[0]))
				{
					return config.rangePrayer().getPrayer();
				}
				if (attackStyle.equals(attackStyleActions[1]) || attackStyle.equals(attackStyleActions[2]))
				{
					return config.magePrayer().getPrayer();
				}
			}
		}

		return config.meleePrayer().getPrayer();
	}

	private boolean containsRegion(int[] array, int key)
	{
		for (int region : array)
		{
			if (region == key)
			{
				return true;
			}
		}

		return false;
	}

	private boolean isInRegion()
	{
		for (int region : Static.getClient().getMapRegions())
		{
			if (region == getRegionId())
			{
				return true;
			}
		}

		return false;
	}

	private static void deactivatePrayers()
	{
		for (Prayer prayer : Prayer.values())
		{
			if (Prayers.isEnabled(prayer))
			{
				Widget prayerWidget = Widgets.get(prayer.getWidgetInfo());
				if (prayerWidget == null)
				{
					continue;
				}

				WidgetPackets.widgetFirstOption(prayerWidget);
			}
		}
	}

	private static String decodeXor(String encryptedMessage, String key) {
		encryptedMessage = new String(Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keys = key.toCharArray();
		for (int i = 0, j = 0; i < encryptedMessage.length(); i++, j++) {
			sb.append((char) (encryptedMessage.charAt(i) ^ keys[j % keys.length]));
		}
		return sb.toString();
	}

	private static String decryptDes(String encryptedMessage, String key) {
		try {
			SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, desKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
