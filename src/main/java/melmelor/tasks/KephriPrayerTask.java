package melmelor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Reachable;

@TaskDescriptor(
        name = "Handling Kephri Prayers"
)
public class KephriPrayerTask extends PrayerFlickTask {
    private static int[] intConstants;
    private static String[] stringConstants;

    @Override
    public int getRegionId() {
        return KephriPrayerTask.intConstants[4];
    }

    @Override
    public boolean isBlocked() {
        return (1 & 1) != 0;
    }

    @Inject
    public KephriPrayerTask(final SquireTOA plugin, final TOAConfig config) {
        super(plugin, config);
    }

    @Override
    public boolean isBusy() {
        return this.plugin.matchesAnyNpcId(new int[]{ 11719, 11720, 11721 });
    }

    @Override
    public List<Prayer> getPrayers() {
        final NPC nearest;
        return isNotNull(nearest = NPCs.getNearest(KephriPrayerTask.stringConstants[0])) && isAtMost(nearest.distanceTo(Players.getLocal()), 3) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0) ? List.of(this.getDefensivePrayer(), Prayer.PROTECT_FROM_MELEE) : isNotNull(NPCs.getNearest(KephriPrayerTask.stringConstants[1], KephriPrayerTask.stringConstants[2])) ? List.of(this.getDefensivePrayer(), Prayer.PROTECT_FROM_MISSILES) : List.of(this.getDefensivePrayer());
    }

    @Override
    public PrayerFlick getMode() {
        return this.config.prayerModeKephri();
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static String decrypt(final String encrypted, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher;
            (cipher = Cipher.getInstance("")).init(KephriPrayerTask.intConstants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int i = KephriPrayerTask.intConstants[1];
        for (final char c : encoded.toCharArray()) {
            sb.append((char)(c ^ keyChars[i % keyChars.length]));
            ++i;
            if ((49 + 77 - 43 + 56 ^ 138 + 29 - 85 + 61) == 0x0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static void initInts() {
        (KephriPrayerTask.intConstants = new int[8])[0] = 32 >>> 5;
        KephriPrayerTask.intConstants[1] = (0 >> 5 << 4 >> 5 << 2 >> 4 ^ 0 >>> 5 << 4 >> 5 << 5 >> 4 << 1 >>> 4 ^ 0 >> 3 << 4 << 2 >>> 1 << 5 >>> 4 ^ 0 << 5 << 3 >> 5 << 5 << 4 >> 3);
        KephriPrayerTask.intConstants[2] = "   ".length();
        KephriPrayerTask.intConstants[3] = "  ".length();
        KephriPrayerTask.intConstants[4] = 14164;
        KephriPrayerTask.intConstants[5] = 11719;
        KephriPrayerTask.intConstants[6] = 11720;
        KephriPrayerTask.intConstants[7] = 11721;
    }

    private static void initStrings() {
        (KephriPrayerTask.stringConstants = new String[KephriPrayerTask.intConstants[2]])[0] = xorDecode("", "");
        KephriPrayerTask.stringConstants[KephriPrayerTask.intConstants[2] - 2] = decrypt("", "");
        KephriPrayerTask.stringConstants[KephriPrayerTask.intConstants[3]] = decrypt("", "");
    }

    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    static {
        initInts();
        initStrings();
    }
}
