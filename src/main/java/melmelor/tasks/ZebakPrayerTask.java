package melmelor.tasks;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Prayer;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;

@TaskDescriptor(
        name = "Handling zebak prayers",
        priority = Integer.MAX_VALUE,
        register = true
)
public class ZebakPrayerTask extends PrayerFlickTask
{
    private Prayer prayer;
    private static int[] intConstants;

    @Override
    public int getRegionId() {
        return ZebakPrayerTask.intConstants[0];
    }

    @Override
    public boolean isBusy() {
        return this.plugin.isNearestNpcMatching(npc -> {
            if (isNotEqual(npc.getId(), ZebakPrayerTask.intConstants[3])) {
                if (!isEqual(npc.getId(), ZebakPrayerTask.intConstants[4])) {
                    return (ZebakPrayerTask.intConstants[5] & 1) != 0;
                }
            }
            return (ZebakPrayerTask.intConstants[1] & 1) != 0;
        });
    }

    @Override
    public boolean isBlocked() {
        return ((" ".length() | (0x31 ^ 0x75)) & (~(0x9D ^ 0xB1) & (~(0x89 ^ 0x99) | " ".length() ^ " ".length()))) != 0x0;
    }

    @Override
    public List<Prayer> getPrayers() {
        return List.of(this.getDefensivePrayer(), this.prayer);
    }

    @Override
    public PrayerFlick getMode() {
        return this.config.prayModeZebak();
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    @Subscribe
    public void onProjectileSpawned(final ProjectileSpawned projectileSpawned) {
        if (isEqual(projectileSpawned.getProjectile().getId(), ZebakPrayerTask.intConstants[2])) {
            this.prayer = Prayer.PROTECT_FROM_MAGIC;
        }
        else if (isNonZero(ZebakConstants.projectileIds.contains(projectileSpawned.getProjectile().getId()) ? 1 : 0)) {
            this.prayer = Prayer.PROTECT_FROM_MISSILES;
        }
    }

    private static void initInts() {
        (ZebakPrayerTask.intConstants = new int[6])[0] = 15700;
        ZebakPrayerTask.intConstants[1] = " ".length();
        ZebakPrayerTask.intConstants[2] = 2181;
        ZebakPrayerTask.intConstants[3] = 11730;
        ZebakPrayerTask.intConstants[4] = 11732;
        ZebakPrayerTask.intConstants[5] = ((0x1E ^ 0x56) & ~(0xE3 ^ 0xAD));
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    static {
        initInts();
    }

    @Inject
    public ZebakPrayerTask(final SquireTOA plugin, final TOAConfig config) {
        super(plugin, config);
        this.prayer = Prayer.PROTECT_FROM_MISSILES;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
}
