package gg.normetro.toa;

import melmelor.tasks.PrayerFlick;

import net.runelite.api.Prayer;
import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

@ConfigGroup("toa")
public interface TOAConfig extends Config
{
	/**
	 * The offensive prayer held beside a protection prayer.
	 */
	enum OffensivePrayer
	{
		PIETY(Prayer.PIETY),
		RIGOUR(Prayer.RIGOUR),
		AUGURY(Prayer.AUGURY);

		private final Prayer prayer;

		OffensivePrayer(Prayer prayer)
		{
			this.prayer = prayer;
		}

		public Prayer getPrayer()
		{
			return prayer;
		}
	}

	@ConfigItem(
			keyName = "gearSwapDelay",
			name = "Gear swap delay",
			description = "Milliseconds to wait after equipping each item"
	)
	default int gearSwapDelay()
	{
		return 0;
	}

	@ConfigItem(
			keyName = "gearSwapZebak",
			name = "Zebak gear",
			description = "Gear worn against Zebak"
	)
	default ConfigStorageBox<EquipmentSetup> gearSwapZebak()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "specGearZebak",
			name = "Zebak spec gear",
			description = "Gear for a special attack on Zebak"
	)
	default ConfigStorageBox<EquipmentSetup> specGearZebak()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "gearSwapCrocodile",
			name = "Crocodile gear",
			description = "Gear worn against the crocodiles"
	)
	default ConfigStorageBox<EquipmentSetup> gearSwapCrocodile()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "babaAttackStyle",
			name = "Ba-Ba gear",
			description = "Gear worn against Ba-Ba"
	)
	default ConfigStorageBox<EquipmentSetup> babaAttackStyle()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "babaSpecialStyle",
			name = "Ba-Ba spec gear",
			description = "Gear for a special attack on Ba-Ba"
	)
	default ConfigStorageBox<EquipmentSetup> babaSpecialStyle()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "babaBaboonAttackStyle",
			name = "Ba-Ba baboon gear",
			description = "Gear worn against Ba-Ba's baboons"
	)
	default ConfigStorageBox<EquipmentSetup> babaBaboonAttackStyle()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "babaBoulderAttackStyle",
			name = "Ba-Ba boulder gear",
			description = "Gear worn against the boulders"
	)
	default ConfigStorageBox<EquipmentSetup> babaBoulderAttackStyle()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "mageGearBaboons",
			name = "Baboon mage gear",
			description = "Gear worn against the baboons with magic"
	)
	default ConfigStorageBox<EquipmentSetup> mageGearBaboons()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "meleeGearBaboons",
			name = "Baboon melee gear",
			description = "Gear worn against the baboons in melee"
	)
	default ConfigStorageBox<EquipmentSetup> meleeGearBaboons()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "rangeGearBaboons",
			name = "Baboon range gear",
			description = "Gear worn against the baboons with range"
	)
	default ConfigStorageBox<EquipmentSetup> rangeGearBaboons()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "barrage",
			name = "Barrage gear",
			description = "Gear worn to cast barrages"
	)
	default ConfigStorageBox<EquipmentSetup> barrage()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "kephriGearSwap",
			name = "Kephri gear",
			description = "Gear worn against Kephri"
	)
	default ConfigStorageBox<EquipmentSetup> kephriGearSwap()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "kephriSpecialGear",
			name = "Kephri spec gear",
			description = "Gear for a special attack on Kephri"
	)
	default ConfigStorageBox<EquipmentSetup> kephriSpecialGear()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "kephriMager",
			name = "Kephri mage scarab gear",
			description = "Gear worn against the mage scarabs"
	)
	default ConfigStorageBox<EquipmentSetup> kephriMager()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "kephriSwarm",
			name = "Kephri swarm gear",
			description = "Gear worn against the scarab swarms"
	)
	default ConfigStorageBox<EquipmentSetup> kephriSwarm()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "shadowAttackStyle",
			name = "Shadow gear",
			description = "Gear worn against Akkha's shadows"
	)
	default ConfigStorageBox<EquipmentSetup> shadowAttackStyle()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "mageGearMelmelor",
			name = "Akkha mage gear",
			description = "Gear worn against Akkha's magic form"
	)
	default ConfigStorageBox<EquipmentSetup> mageGearMelmelor()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "meleeGearMelmelor",
			name = "Akkha melee gear",
			description = "Gear worn against Akkha's melee form"
	)
	default ConfigStorageBox<EquipmentSetup> meleeGearMelmelor()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "rangeGearMelmelor",
			name = "Akkha range gear",
			description = "Gear worn against Akkha's range form"
	)
	default ConfigStorageBox<EquipmentSetup> rangeGearMelmelor()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "melmelorFinalNormal",
			name = "Akkha final gear",
			description = "Gear worn against Akkha's final form"
	)
	default ConfigStorageBox<EquipmentSetup> melmelorFinalNormal()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "melmelorFinalSpec",
			name = "Akkha final spec gear",
			description = "Gear for a special attack on Akkha's final form"
	)
	default ConfigStorageBox<EquipmentSetup> melmelorFinalSpec()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "obeliskGear",
			name = "Obelisk gear",
			description = "Gear worn against the obelisk"
	)
	default ConfigStorageBox<EquipmentSetup> obeliskGear()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "normalCore",
			name = "Core gear",
			description = "Gear worn against a Warden's core"
	)
	default ConfigStorageBox<EquipmentSetup> normalCore()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "specialCore",
			name = "Core spec gear",
			description = "Gear for a special attack on a Warden's core"
	)
	default ConfigStorageBox<EquipmentSetup> specialCore()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "skullsGear",
			name = "Skulls gear",
			description = "Gear worn against the skulls"
	)
	default ConfigStorageBox<EquipmentSetup> skullsGear()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "rangedP2Warden",
			name = "Warden P2 range gear",
			description = "Gear worn against the P2 Warden with range"
	)
	default ConfigStorageBox<EquipmentSetup> rangedP2Warden()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "mageP2Warden",
			name = "Warden P2 mage gear",
			description = "Gear worn against the P2 Warden with magic"
	)
	default ConfigStorageBox<EquipmentSetup> mageP2Warden()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "finalWardenGear",
			name = "Warden P3 gear",
			description = "Gear worn against the P3 Wardens"
	)
	default ConfigStorageBox<EquipmentSetup> finalWardenGear()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "finalWardenSpec",
			name = "Warden P3 spec gear",
			description = "Gear for a special attack on the P3 Wardens"
	)
	default ConfigStorageBox<EquipmentSetup> finalWardenSpec()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(
			keyName = "specGearZebakReq",
			name = "Zebak spec energy",
			description = "Special energy in percent needed for the Zebak spec gear"
	)
	default int specGearZebakReq()
	{
		return 50;
	}

	@ConfigItem(
			keyName = "specGearBabaReq",
			name = "Ba-Ba spec energy",
			description = "Special energy in percent needed for the Ba-Ba spec gear"
	)
	default int specGearBabaReq()
	{
		return 50;
	}

	@ConfigItem(
			keyName = "kephriSpecialReq",
			name = "Kephri spec energy",
			description = "Special energy in percent needed for the Kephri spec gear"
	)
	default int kephriSpecialReq()
	{
		return 50;
	}

	@ConfigItem(
			keyName = "specGearMelmelorFinalReq",
			name = "Akkha final spec energy",
			description = "Special energy in percent needed for the Akkha final spec gear"
	)
	default int specGearMelmelorFinalReq()
	{
		return 50;
	}

	@ConfigItem(
			keyName = "specGearCore",
			name = "Core spec energy",
			description = "Special energy in percent needed for the core spec gear"
	)
	default int specGearCore()
	{
		return 50;
	}

	@ConfigItem(
			keyName = "specFinalReq",
			name = "Warden P3 spec energy",
			description = "Special energy in percent needed for the Warden P3 spec gear"
	)
	default int specFinalReq()
	{
		return 50;
	}

	@ConfigItem(
			keyName = "prayModeZebak",
			name = "Zebak prayers",
			description = "How prayers are switched at Zebak"
	)
	default PrayerFlick prayModeZebak()
	{
		return PrayerFlick.NONE;
	}

	@ConfigItem(
			keyName = "prayFlickBaba",
			name = "Ba-Ba prayers",
			description = "How prayers are switched at Ba-Ba"
	)
	default PrayerFlick prayFlickBaba()
	{
		return PrayerFlick.NONE;
	}

	@ConfigItem(
			keyName = "prayModeBaboons",
			name = "Baboon prayers",
			description = "How prayers are switched against the baboons"
	)
	default PrayerFlick prayModeBaboons()
	{
		return PrayerFlick.NONE;
	}

	@ConfigItem(
			keyName = "prayerFlickMelmelor",
			name = "Akkha prayers",
			description = "How prayers are switched at Akkha"
	)
	default PrayerFlick prayerFlickMelmelor()
	{
		return PrayerFlick.NONE;
	}

	@ConfigItem(
			keyName = "prayerModeKephri",
			name = "Kephri prayers",
			description = "How prayers are switched at Kephri"
	)
	default PrayerFlick prayerModeKephri()
	{
		return PrayerFlick.NONE;
	}

	@ConfigItem(
			keyName = "prayFlickObelisk",
			name = "Obelisk prayers",
			description = "How prayers are switched at the obelisk"
	)
	default PrayerFlick prayFlickObelisk()
	{
		return PrayerFlick.NONE;
	}

	@ConfigItem(
			keyName = "prayFlickWarden",
			name = "Warden P2 prayers",
			description = "How prayers are switched at the P2 Warden"
	)
	default PrayerFlick prayFlickWarden()
	{
		return PrayerFlick.NONE;
	}

	@ConfigItem(
			keyName = "prayFlickLastWarden",
			name = "Warden P3 prayers",
			description = "How prayers are switched at the P3 Wardens"
	)
	default PrayerFlick prayFlickLastWarden()
	{
		return PrayerFlick.NONE;
	}

	@ConfigItem(
			keyName = "meleePrayer",
			name = "Melee prayer",
			description = "Offensive prayer used with a melee weapon"
	)
	default OffensivePrayer meleePrayer()
	{
		return OffensivePrayer.PIETY;
	}

	@ConfigItem(
			keyName = "rangePrayer",
			name = "Range prayer",
			description = "Offensive prayer used with a ranged weapon"
	)
	default OffensivePrayer rangePrayer()
	{
		return OffensivePrayer.RIGOUR;
	}

	@ConfigItem(
			keyName = "magePrayer",
			name = "Mage prayer",
			description = "Offensive prayer used with a magic weapon"
	)
	default OffensivePrayer magePrayer()
	{
		return OffensivePrayer.AUGURY;
	}

	@ConfigItem(
			keyName = "autoBloodSpells",
			name = "Auto blood spells",
			description = "Select a blood spell when attacking a baboon with magic"
	)
	default boolean autoBloodSpells()
	{
		return false;
	}

	@ConfigItem(
			keyName = "redirectBoulderClicks",
			name = "Redirect boulder clicks",
			description = "Attack the nearest broken boulder when a boulder is clicked"
	)
	default boolean redirectBoulderClicks()
	{
		return false;
	}

	@ConfigItem(
			keyName = "markSectionOrder",
			name = "Mark section order",
			description = "Mark the next Akkha quadrants to explode"
	)
	default boolean markSectionOrder()
	{
		return false;
	}

	@ConfigItem(
			keyName = "outlineMirrors",
			name = "Outline mirrors",
			description = "Outline Het's mirrors"
	)
	default boolean outlineMirrors()
	{
		return false;
	}

	@ConfigItem(
			keyName = "showOrbs",
			name = "Show orbs",
			description = "Outline the orbs"
	)
	default boolean showOrbs()
	{
		return false;
	}

	@ConfigItem(
			keyName = "outlineBrokenBoulders",
			name = "Outline broken boulders",
			description = "Outline the broken boulders at Ba-Ba"
	)
	default boolean outlineBrokenBoulders()
	{
		return false;
	}

	@ConfigItem(
			keyName = "renderKephriFire",
			name = "Show Kephri fire",
			description = "Highlight where Kephri's projectiles land"
	)
	default boolean renderKephriFire()
	{
		return false;
	}
}
