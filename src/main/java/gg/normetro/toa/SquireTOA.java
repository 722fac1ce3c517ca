package gg.normetro.toa;

import melmelor.tasks.PreventLogoutTask;
import melmelor.tasks.MelmelorGearSwapTask;
import melmelor.tasks.MelmelorPrayerTask;
import melmelor.tasks.ObeliskGearSwapper;
import melmelor.tasks.ObeliskPrayerHandler;
import melmelor.tasks.WardenPrayerHandler;
import melmelor.tasks.WardenGearSwapper;
import melmelor.tasks.ElidinisP3PrayerHandler;
import melmelor.tasks.TumekenP3PrayerHandler;
import melmelor.tasks.BabaGearSwapTask;
import melmelor.tasks.BabaPrayerTask;
import melmelor.tasks.BabaMageGearSwapTask;
import melmelor.tasks.BaboonPrayerTask;
import melmelor.tasks.KephriGearSwapTask;
import melmelor.tasks.KephriPrayerTask;
import melmelor.tasks.ZebakGearTask;
import melmelor.tasks.ZebakPrayerTask;
import melmelor.tasks.RaidTask;
import melmelor.tasks.GraphicsObjectCache;
import melmelor.tasks.NpcTracker;
import melmelor.tasks.RaidEventTracker;
import melmelor.tasks.EntitySource;
import melmelor.tasks.TileMarkerOverlay;
import melmelor.tasks.NpcHullOverlay;
import melmelor.tasks.GraphicsObjectOverlay;
import melmelor.tasks.ProjectileOverlay;
import melmelor.tasks.OutlineOverlay;
import melmelor.tasks.TileMarkerOverlay2;

import com.google.common.collect.ImmutableSet;
import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.toa.overlay.debug.DebugOverlay;

import java.util.Set;
import java.util.function.Predicate;

import net.runelite.api.NPC;
import net.runelite.api.events.SoundEffectPlayed;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Vars;
import net.unethicalite.client.managers.interaction.InteractionManager;

@PluginDescriptor(
        name="Squire TOA",
        description = "Different helpers/automation for TOA",
        enabledByDefault = false
)
@SquireUtil
public class SquireTOA extends SquirePlugin {

    // Sound effects that get consumed before they are played
    private static final Set<Integer> mutedSoundIds;

    @Inject private OverlayManager overlayManager;
    @Inject private EventBus eventBus;
    @Inject private TOAConfig config;
    @Inject private ConfigManager configManager;
    @Inject private DebugOverlay debugOverlay;

    @Inject private RaidEventTracker raidEventTracker;
    @Inject private GraphicsObjectCache graphicsObjectCache;
    @Inject private NpcTracker npcTracker;
    @Inject private EntitySource entitySource;

    @Inject private OutlineOverlay outlineOverlay;
    @Inject private TileMarkerOverlay tileMarkerOverlay;
    @Inject private TileMarkerOverlay2 tileMarkerOverlay2;
    @Inject private ProjectileOverlay projectileOverlay;
    @Inject private NpcHullOverlay npcHullOverlay;
    @Inject private GraphicsObjectOverlay graphicsObjectOverlay;

    // Lookup table of integer constants used throughout the plugin
    private static int[] constants;

    public int getTrackedVarp() {
        return Vars.getVarp(constants[18]);
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static void initConstants() {
        SquireTOA.constants = new int[50];
        SquireTOA.constants[0] = 17;
        SquireTOA.constants[1] = 0;
        SquireTOA.constants[2] = " ".length();
        SquireTOA.constants[3] = "  ".length();
        SquireTOA.constants[4] = "   ".length();
        SquireTOA.constants[5] = 4;
        SquireTOA.constants[6] = 5;
        SquireTOA.constants[7] = 6;
        SquireTOA.constants[8] = 7;
        SquireTOA.constants[9] = 8;
        SquireTOA.constants[10] = 9;
        SquireTOA.constants[11] = 10;
        SquireTOA.constants[12] = 11;
        SquireTOA.constants[13] = 12;
        SquireTOA.constants[14] = 13;
        SquireTOA.constants[15] = 14;
        SquireTOA.constants[16] = 15;
        SquireTOA.constants[17] = 16;
        SquireTOA.constants[18] = 1683;
        SquireTOA.constants[19] = 2690;
        SquireTOA.constants[20] = 2688;
        SquireTOA.constants[21] = 2664;
        SquireTOA.constants[22] = 2685;
        SquireTOA.constants[23] = 2670;
        SquireTOA.constants[24] = 2684;
        SquireTOA.constants[25] = 21;
        SquireTOA.constants[26] = 2689;
        SquireTOA.constants[27] = 2662;
        SquireTOA.constants[28] = 2679;
        SquireTOA.constants[29] = 2678;
        SquireTOA.constants[30] = 1982;
        SquireTOA.constants[31] = 2666;
        SquireTOA.constants[32] = 2668;
        SquireTOA.constants[33] = 2687;
        SquireTOA.constants[34] = 2691;
        SquireTOA.constants[35] = 2667;
        SquireTOA.constants[36] = 2675;
        SquireTOA.constants[37] = 2677;
        SquireTOA.constants[38] = 2676;
        SquireTOA.constants[39] = 2665;
        SquireTOA.constants[40] = 2669;
        SquireTOA.constants[41] = 2682;
        SquireTOA.constants[42] = 2680;
        SquireTOA.constants[43] = 2686;
        SquireTOA.constants[44] = 18;
        SquireTOA.constants[45] = 3826;
        SquireTOA.constants[46] = 19;
        SquireTOA.constants[47] = 3825;
        SquireTOA.constants[48] = 20;
        SquireTOA.constants[49] = 2663;
    }

    public boolean matchesAnyNpcId(final int... ids) {
        return isNearestNpcMatching(npc -> {
            final int length = ids.length;
            int i = SquireTOA.constants[1];
            while (isLessThan(i, length)) {
                if (intEquals(ids[i], npc.getId())) {
                    return SquireTOA.constants[2] != 0;
                }
                i++;
                if ("  ".length() == 0) {
                    return ((53 + 85 - 64 + 94 ^ 19 + 83 - 8 + 38) & (35 + 92 - 60 + 99 ^ 55 + 53 + 103 + 39 ^ -" ".length())) != 0x0;
                }
            }
            return SquireTOA.constants[1] != 0;
        });
    }

    @Override
    protected void onStart() {
        try {
            this.raidEventTracker.reloadTileObjects();
            this.graphicsObjectCache.reset();
            this.entitySource.refresh();
            this.eventBus.register(this.raidEventTracker);
            this.eventBus.register(this.entitySource);
            this.eventBus.register(this.npcTracker);
            this.eventBus.register(this.graphicsObjectCache);
            this.overlayManager.add(this.outlineOverlay);
            this.overlayManager.add(this.tileMarkerOverlay);
            this.overlayManager.add(this.tileMarkerOverlay2);
            this.overlayManager.add(this.projectileOverlay);
            this.overlayManager.add(this.npcHullOverlay);
            this.overlayManager.add(this.graphicsObjectOverlay);
            this.overlayManager.add(this.debugOverlay);
            InteractionManager.setHelper(SquireTOA.constants[2] != 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected Class<?>[] tasks() {
        return new Class[]{
                RaidTask.class,
                ZebakGearTask.class,
                ZebakPrayerTask.class,
                BabaMageGearSwapTask.class,
                BaboonPrayerTask.class,
                MelmelorGearSwapTask.class,
                MelmelorPrayerTask.class,
                KephriPrayerTask.class,
                KephriGearSwapTask.class,
                BabaPrayerTask.class,
                BabaGearSwapTask.class,
                ObeliskPrayerHandler.class,
                ObeliskGearSwapper.class,
                WardenPrayerHandler.class,
                WardenGearSwapper.class,
                ElidinisP3PrayerHandler.class,
                TumekenP3PrayerHandler.class,
                PreventLogoutTask.class
        };
    }

    @Provides
    TOAConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(TOAConfig.class);
    }

    @Override
    protected void onStop() {
        this.eventBus.unregister(this.raidEventTracker);
        this.eventBus.unregister(this.entitySource);
        this.eventBus.unregister(this.npcTracker);
        this.eventBus.unregister(this.graphicsObjectCache);
        this.overlayManager.remove(this.outlineOverlay);
        this.overlayManager.remove(this.tileMarkerOverlay);
        this.overlayManager.remove(this.tileMarkerOverlay2);
        this.overlayManager.remove(this.projectileOverlay);
        this.overlayManager.remove(this.npcHullOverlay);
        this.overlayManager.remove(this.graphicsObjectOverlay);
        this.overlayManager.remove(this.debugOverlay);
        InteractionManager.setHelper(SquireTOA.constants[1] != 0);
    }

    public NPC getNearestTarget() {
        return NPCs.getNearest(this.getTrackedVarp());
    }

    public boolean isNearestNpcMatching(final Predicate<NPC> predicate) {
        final NPC nearestTarget = this.getNearestTarget();
        if (isNotNull(nearestTarget) && isNonZero(predicate.and(npc -> (isZero(npc.isDead() ? 1 : 0) ? SquireTOA.constants[2] : SquireTOA.constants[1]) != 0).test(nearestTarget) ? 1 : 0)) {
            return SquireTOA.constants[2] != 0;
        }
        return SquireTOA.constants[1] != 0;
    }

    @Subscribe
    public void onSoundEffectPlayed(final SoundEffectPlayed soundEffectPlayed) {
        if (isNonZero(SquireTOA.mutedSoundIds.contains(soundEffectPlayed.getSoundId()) ? 1 : 0)) {
            soundEffectPlayed.consume();
        }
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean intEquals(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    static {
        initConstants();
        final Integer[] array = new Integer[SquireTOA.constants[25]];
        array[SquireTOA.constants[1]] = SquireTOA.constants[26];
        array[SquireTOA.constants[2]] = SquireTOA.constants[27];
        array[SquireTOA.constants[3]] = SquireTOA.constants[28];
        array[SquireTOA.constants[4]] = SquireTOA.constants[29];
        array[SquireTOA.constants[5]] = SquireTOA.constants[30];
        array[SquireTOA.constants[6]] = SquireTOA.constants[31];
        array[SquireTOA.constants[7]] = SquireTOA.constants[32];
        array[SquireTOA.constants[8]] = SquireTOA.constants[33];
        array[SquireTOA.constants[9]] = SquireTOA.constants[34];
        array[SquireTOA.constants[10]] = SquireTOA.constants[35];
        array[SquireTOA.constants[11]] = SquireTOA.constants[36];
        array[SquireTOA.constants[12]] = SquireTOA.constants[37];
        array[SquireTOA.constants[13]] = SquireTOA.constants[38];
        array[SquireTOA.constants[14]] = SquireTOA.constants[39];
        array[SquireTOA.constants[15]] = SquireTOA.constants[40];
        array[SquireTOA.constants[16]] = SquireTOA.constants[41];
        array[SquireTOA.constants[17]] = SquireTOA.constants[42];
        array[SquireTOA.constants[0]] = SquireTOA.constants[43];
        array[SquireTOA.constants[44]] = SquireTOA.constants[45];
        array[SquireTOA.constants[46]] = SquireTOA.constants[47];
        array[SquireTOA.constants[48]] = SquireTOA.constants[49];
        mutedSoundIds = ImmutableSet.of(SquireTOA.constants[19], SquireTOA.constants[20], SquireTOA.constants[21], SquireTOA.constants[22], SquireTOA.constants[23], SquireTOA.constants[24], array);
    }
}
