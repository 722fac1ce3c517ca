package melmelor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

import java.util.List;

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;

@TaskDescriptor(name = "Handling Tumeken P3 Prayers", priority = Integer.MAX_VALUE, register = true)
public class TumekenP3PrayerHandler extends PrayerFlickTask {
	private static int[] intConstants;
	private Prayer currentPrayer = null;

	static {
		initIntConstants();
	}

    @Subscribe
    public void onProjectileSpawned(ProjectileSpawned event) {
        if (event.getProjectile().getId() == intConstants[6])
            currentPrayer = Prayer.PROTECT_FROM_MAGIC;
        else if (ZebakConstants.projectileIds.contains(event.getProjectile().getId()))
            currentPrayer = Prayer.PROTECT_FROM_MISSILES;
    }

    @Subscribe
    public void onNpcSpawned(NpcSpawned event) {
        NPC npc = event.getNpc();
        if (npc.getId() == intConstants[7])
            currentPrayer = npc.getGraphic() == intConstants[8]
                    ? Prayer.PROTECT_FROM_MAGIC
                    : Prayer.PROTECT_FROM_MISSILES;
    }

	@Inject
	public TumekenP3PrayerHandler(SquireTOA plugin, TOAConfig config) {
		super(plugin, config);
	}

	@Override
	public boolean isBusy() {
		return plugin.matchesAnyNpcId(new int[]{intConstants[3], intConstants[5]});
	}

	@Override
	public boolean isBlocked() {
		return isBusy();
	}
	@Override
	public int getRegionId() {
		return intConstants[0];
	}

	@Override
	public PrayerFlick getMode() {
		return config.prayFlickLastWarden();
	}

	@Override
	public List<Prayer> getPrayers() {
        return currentPrayer == null
                ? List.of(getDefensivePrayer())
                : List.of(getDefensivePrayer(), currentPrayer);
    }

    private static void initIntConstants() {
        intConstants = new int[9];
        intConstants[0] = -(~0x640 & 0x4667) & (~1 & 0x7d77);
        intConstants[1] = "  ".length();
        intConstants[2] = (0x14 ^ 0x3e) & ~(0xed ^ 0xc7);
        intConstants[3] = -(~0x2df2 & 0x7dff) & (~1 & 0x7dff);
        intConstants[4] = " ".length();
        intConstants[5] = -(~0x2fc4 & 0x7fcf) & (~0x200 & 0x7ffe);
        intConstants[6] = ~0x6442 & 0x6cc7;
        intConstants[7] = -(~0x3020 & 0x323d) & (~0x4003 & 0x6fff);
        intConstants[8] = ~0x6360 & 0x6bea;
    }

}
