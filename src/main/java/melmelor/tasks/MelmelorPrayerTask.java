package melmelor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Actor;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.NpcChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.client.Static;

@TaskDescriptor(
        name = "Handling Melmelor Prayers",
        priority = Integer.MAX_VALUE,
        register = true
)
public class MelmelorPrayerTask extends PrayerFlickTask {
    private int hideUntilTick;
    private static int[] constants;
    private Prayer currentPrayer = Prayer.PROTECT_FROM_MELEE;
    private Prayer nextPrayer = Prayer.PROTECT_FROM_MAGIC;
    private static String[] strings;

    static {
        initConstants();
        initStrings();
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static void initStrings() {
        strings = new String[constants[0]];
        strings[constants[1]] = decryptDes2("", "");
    }

    private static boolean isSame(Object left, Object right) {
        return left == right;
    }

    @Override
    public PrayerFlick getMode() {
        return this.config.prayerFlickMelmelor();
    }

    @Override
    public boolean isBusy() {
        int[] npcIds = new int[constants[5]];
        npcIds[constants[1]] = constants[6];
        npcIds[constants[0]] = constants[7];
        npcIds[constants[8]] = constants[9];
        npcIds[constants[10]] = constants[3];
        return this.plugin.matchesAnyNpcId(npcIds);
    }

    @Override
    public boolean isBlocked() {
        return (constants[0] != 0);
    }

    @Subscribe
    public void onAnimationChanged(AnimationChanged event) {
        final Actor actor = event.getActor();
        if (isNonZero(actor instanceof Player ? 1 : 0)) {
            return;
        }
        if (!isNotEqual(actor.getId(), constants[6]) || !isNotEqual(actor.getId(), constants[7]) || !isNotEqual(actor.getId(), constants[9])) {
            if (isEqual(actor.getAnimation(), constants[11])) {
                currentPrayer = Prayer.PROTECT_FROM_MELEE;
            }
            if (isEqual(actor.getAnimation(), constants[12])) {
                currentPrayer = Prayer.PROTECT_FROM_MISSILES;
            }
            if (isEqual(actor.getAnimation(), constants[13])) {
                currentPrayer = Prayer.PROTECT_FROM_MAGIC;
            }
            this.hideUntilTick = Static.getClient().getTickCount() + constants[5];
        }
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNotEqual(int left, int right) {
        return left != right;
    }

    @Subscribe
    public void onNpcChanged(NpcChanged event) {
        final NPC npc = event.getNpc();
        if (isEqual(npc.getId(), constants[6])) {
            nextPrayer = Prayer.PROTECT_FROM_MELEE;
        } else if (isEqual(npc.getId(), constants[7])) {
            nextPrayer = Prayer.PROTECT_FROM_MISSILES;
        } else if (isEqual(npc.getId(), constants[9])) {
            nextPrayer = Prayer.PROTECT_FROM_MAGIC;
        }
    }

    @Inject
    public MelmelorPrayerTask(SquireTOA squireTOA, TOAConfig toaConfig) {
        super(squireTOA, toaConfig);
    }

    private static boolean isAtLeast(int left, int right) {
        return left >= right;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    @Override
    public List<Prayer> getPrayers() {
        String[] npcNames = new String[constants[0]];
        npcNames[constants[1]] = strings[constants[1]];
        NPC npc = NPCs.getNearest(npcNames);
        if (isNull(npc)) {
            return List.of(getDefensivePrayer());
        }
        if (isAtLeast(Static.getClient().getTickCount(), this.hideUntilTick)) {
            currentPrayer = nextPrayer;
        }
        int[] npcIds = new int[constants[0]];
        npcIds[constants[1]] = constants[2];
        int hasProjectiles = isPositive(Projectiles.getAll(npcIds).size()) ? (constants[0]) : (constants[1]);
        if (isZero(hasProjectiles) && isSame(nextPrayer, Prayer.PROTECT_FROM_MELEE) && isZero(npc.isAnimating() ? 1 : 0)) {
            currentPrayer = nextPrayer;
        }
        if (isEqual(npc.getId(), constants[3])) {
            currentPrayer = Prayer.PROTECT_FROM_MAGIC;
        }
        return List.of(this.getDefensivePrayer(), currentPrayer);
    }

    @Override
    public int getRegionId() {
        return constants[4];
    }

    private static void initConstants() {
        constants = new int[15];
        constants[0] = " ".length();
        constants[1] = (61 ^ 17) & ~(70 ^ 106);
        constants[2] = ~30512 & 32765;
        constants[3] = ~20768 & 32563;
        constants[4] = -(~29328 & 30395) & (~16513 & 32255);
        constants[5] = 2 ^ 6;
        constants[6] = -(~10262 & 31095) & (~16 & 32638);
        constants[7] = ~240 & 12031;
        constants[8] = "  ".length();
        constants[9] = ~20487 & 32279;
        constants[10] = "   ".length();
        constants[11] = ~2500 & 12270;
        constants[12] = -(~12472 & 28859) & (~4224 & 30382);
        constants[13] = -(~2057 & 6475) & (~16 & 14207);
        constants[14] = 3 ^ 11;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static String decryptDes2(String encryptedData, String key) {
        try {

            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[14]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[8], secretKeySpec);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
