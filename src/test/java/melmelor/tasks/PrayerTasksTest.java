package melmelor.tasks;

import static net.runelite.api.Prayer.AUGURY;
import static net.runelite.api.Prayer.PIETY;
import static net.runelite.api.Prayer.PROTECT_FROM_MAGIC;
import static net.runelite.api.Prayer.PROTECT_FROM_MELEE;
import static net.runelite.api.Prayer.PROTECT_FROM_MISSILES;
import static net.runelite.api.Prayer.RIGOUR;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.openosrs.client.util.WeaponMap;
import com.openosrs.client.util.WeaponStyle;

import gg.normetro.toa.PluginTestBase;
import gg.normetro.toa.TOAConfig.OffensivePrayer;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.runelite.api.ChatMessageType;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.runelite.api.MenuAction;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.NpcChanged;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.game.Combat;

import org.junit.jupiter.api.Test;

class PrayerTasksTest extends PluginTestBase {
	private void enter(int region, String modeKey, PrayerFlick mode) {
		client.setMapRegions(region);
		config(modeKey, mode);
	}

	private void assertPrayersAfterTick(Prayer... expected) {
		launcher.tick();
		Set<Prayer> on = EnumSet.noneOf(Prayer.class);
		on.addAll(List.of(expected));
		assertEquals(on, prayersOn());
	}

	private void projectile(int id) {
		post(new ProjectileSpawned(new Projectile(id, null, 0)));
	}

	private void animate(NPC npc, int animation) {
		npc.setAnimation(animation);
		post(new AnimationChanged(npc));
	}

	@Test
	void zebakProtectsFromMissilesThenFollowsItsProjectiles() {
		enter(15700, "prayModeZebak", PrayerFlick.HOLD);
		target(11730);
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MISSILES);
		projectile(2181);
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MAGIC);
		projectile(2188);
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MISSILES);
	}

	@Test
	void akkhaHoldsTheBasePrayerSinceItsNameIsHidden() {
		enter(14676, "prayerFlickMelmelor", PrayerFlick.HOLD);
		NPC akkha = target(11791);
		animate(akkha, 9774);
		post(new NpcChanged(akkha));
		assertPrayersAfterTick(PIETY);
	}

	@Test
	void kephriHoldsTheBasePrayer() {
		enter(14164, "prayerModeKephri", PrayerFlick.HOLD);
		target(11720);
		assertPrayersAfterTick(PIETY);
	}

	@Test
	void babaProtectsFromMelee() {
		enter(15188, "prayFlickBaba", PrayerFlick.HOLD);
		target(11778);
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MELEE);
	}

	@Test
	void baboonsNeedOnlyANamedNpcNearby() {
		enter(15186, "prayModeBaboons", PrayerFlick.HOLD);
		assertPrayersAfterTick();
		spawn(4, 11709, "Baboon", tile(2, 2));
		assertPrayersAfterTick(PIETY);
	}

	@Test
	void obeliskIsBusyOnlyForATargetNamedAsItsHiddenStringDecodesToEmpty() {
		enter(15184, "prayFlickObelisk", PrayerFlick.HOLD);
		client.setVarp(1683, 11751);
		NPC obelisk = spawn(1, 11751, "Obelisk", tile(5, 5));
		assertPrayersAfterTick();
		client.getNpcs().remove(obelisk);
		spawn(2, 11751, "", tile(5, 5));
		assertPrayersAfterTick(PIETY);
	}

	@Test
	void wardenP2FollowsItsAttackAnimations() {
		enter(15184, "prayFlickWarden", PrayerFlick.HOLD);
		NPC warden = target(11753);
		assertPrayersAfterTick(PIETY);
		animate(warden, 9660);
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MISSILES);
		animate(warden, 9661);
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MAGIC);
		// The game-message branch compares with a hidden string that decodes to null: it fails
		// before it changes anything
		post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "The Warden charges"));
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MAGIC);
	}

	@Test
	void elidinisP3AlternatesOnItsSpecialAnimation() {
		enter(15696, "prayFlickLastWarden", PrayerFlick.HOLD);
		NPC elidinis = target(11761);
		assertPrayersAfterTick(PIETY);
		spawn(7, 11777, "Energy", tile(3, 3));
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MISSILES);
		animate(elidinis, 9777);
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MAGIC);
		animate(elidinis, 9777);
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MISSILES);
		animate(elidinis, 9774);
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MAGIC);
		animate(elidinis, 9772);
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MISSILES);
	}

	@Test
	void tumekenP3FollowsProjectilesAndSpawnedGraphics() {
		enter(15696, "prayFlickLastWarden", PrayerFlick.HOLD);
		target(11762);
		projectile(2181);
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MAGIC);
		projectile(2187);
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MISSILES);
		NPC glowing = new NPC(8, 11744, "Phantom", tile(4, 4));
		glowing.setGraphic(2186);
		client.getNpcs().add(glowing);
		post(new NpcSpawned(glowing));
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MAGIC);
		spawn(9, 11744, "Phantom", tile(4, 5));
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MISSILES);
	}

	@Test
	void flickSwitchesListedPrayersOffAndOnWhileHoldLeavesThemOn() {
		enter(15700, "prayModeZebak", PrayerFlick.FLICK);
		target(11730);
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MISSILES);
		int before = client.getInteractions().size();
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MISSILES);
		assertEquals(4, client.getInteractions().size() - before);

		config("prayModeZebak", PrayerFlick.HOLD);
		before = client.getInteractions().size();
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MISSILES);
		assertEquals(before, client.getInteractions().size());

		// NONE leaves the prayers as they are
		config("prayModeZebak", PrayerFlick.NONE);
		projectile(2181);
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MISSILES);
	}

	@Test
	void everyPrayerGoesOffWhenIdleOutOfPointsOrNotBusy() {
		enter(15700, "prayModeZebak", PrayerFlick.HOLD);
		NPC zebak = target(11730);
		client.interact(1, MenuAction.CC_OP.getId(), -1, WidgetInfo.PRAYER_AUGURY.getId());
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MISSILES);

		client.getLocalPlayer().setPoseAnimation(PrayerFlickTask.idlePoseAnimation);
		assertPrayersAfterTick();
		client.getLocalPlayer().setPoseAnimation(808);
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MISSILES);

		client.setPrayerPoints(0);
		assertPrayersAfterTick();
		client.setPrayerPoints(50);
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MISSILES);

		zebak.setDead(true);
		assertPrayersAfterTick();
	}

	@Test
	void basePrayerFollowsTheWeaponStyleThenTheAttackStyleWidget() {
		enter(15700, "prayModeZebak", PrayerFlick.HOLD);
		target(11730);
		ItemContainer equipment = new ItemContainer(14);
		client.setItemContainer(InventoryID.EQUIPMENT, equipment);
		WeaponMap.StyleMap.put(20997, WeaponStyle.RANGE);
		WeaponMap.StyleMap.put(27275, WeaponStyle.MAGE);

		equipment.setItem(3, new Item(20997, 3, "Wield"));
		assertPrayersAfterTick(RIGOUR, PROTECT_FROM_MISSILES);
		equipment.setItem(3, new Item(27275, 3, "Wield"));
		assertPrayersAfterTick(AUGURY, PROTECT_FROM_MISSILES);
		equipment.setItem(3, new Item(4151, 3, "Wield"));
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MISSILES);
		config("meleePrayer", OffensivePrayer.AUGURY);
		assertPrayersAfterTick(AUGURY, PROTECT_FROM_MISSILES);
		config("meleePrayer", OffensivePrayer.PIETY);

		// With no weapon the chosen attack style's widget decides; its range action is a hidden
		// string that decodes to empty, its magic actions to null
		equipment.setItem(3, null);
		client.setVarp(Combat.ATTACK_STYLE_VARP, 1);
		client.getWidget(WidgetInfo.COMBAT_STYLE_TWO).setActions("");
		assertPrayersAfterTick(RIGOUR, PROTECT_FROM_MISSILES);
		client.getWidget(WidgetInfo.COMBAT_STYLE_TWO).setActions("Accurate");
		assertPrayersAfterTick(PIETY, PROTECT_FROM_MISSILES);
	}
}
