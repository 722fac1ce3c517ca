package melmelor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

import java.util.List;

import net.runelite.api.Actor;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;

@TaskDescriptor(name = "Handling Elidinis P3 Prayers", priority = Integer.MAX_VALUE, register = true)
public class ElidinisP3PrayerHandler extends PrayerFlickTask {
	private Prayer currentPrayer = null;
	private static int[] intConstants;

	static {
		initIntConstants();
	}

	@Subscribe
	public void onNpcSpawned(NpcSpawned event) {
		if (event.getNpc().getId() == intConstants[9]) {
			currentPrayer = Prayer.PROTECT_FROM_MISSILES;
		}
	}

	@Subscribe
	public void onAnimationChanged(AnimationChanged event) {
		Actor actor = event.getActor();
		if (actor instanceof Player) {
			return;
		}

        if (actor.getAnimation() == intConstants[6]) {
            // Alternate between the two protection prayers
            currentPrayer = currentPrayer == Prayer.PROTECT_FROM_MISSILES
                    ? Prayer.PROTECT_FROM_MAGIC
                    : Prayer.PROTECT_FROM_MISSILES;
        } else if (actor.getAnimation() == intConstants[7]) {
            currentPrayer = Prayer.PROTECT_FROM_MISSILES;
        } else if (actor.getAnimation() == intConstants[8]) {
            currentPrayer = Prayer.PROTECT_FROM_MAGIC;
        }
	}

	@Inject
	public ElidinisP3PrayerHandler(SquireTOA plugin, TOAConfig config) {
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
	public PrayerFlick getMode() {
		return config.prayFlickLastWarden();
	}

	@Override
	public List<Prayer> getPrayers() {
		if (currentPrayer == null) {
			return List.of(getDefensivePrayer());
		} else {
			return List.of(getDefensivePrayer(), currentPrayer);
		}
	}

	@Override
	public int getRegionId() {
		return intConstants[0];
	}

    private static void initIntConstants() {
        intConstants = new int[10];
        intConstants[0] = ~0x4203 & 0x7f53;
        intConstants[1] = "  ".length();
        intConstants[2] = (0x9d ^ 0xa5) & ~(0x1d ^ 0x25);
        intConstants[3] = ~0x500a & 0x7dfb;
        intConstants[4] = " ".length();
        intConstants[5] = -(~0x514 & 0x151d) & (~0x200 & 0x3ffb);
        intConstants[6] = ~0x5046 & 0x7677;
        intConstants[7] = ~0x1192 & 0x37be;
        intConstants[8] = -(~0x2228 & 0x33aa) & (~0 & 0x37af);
        intConstants[9] = -(~0x2f0a & 0x7fff) & (~0x100 & 0x7ff5);
    }

}
