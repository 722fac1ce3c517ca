/*
 * Supplies the prayers to flick during the Ba-Ba fight through the PrayerFlickTask hooks.
 * getPrayers looks up the nearest NPC by the name in Decoder.STRINGS[0]. When that NPC's id is
 * 11780 it returns only the defensive prayer; otherwise it returns protect-from-melee plus the
 * defensive prayer. The flick mode comes from the prayFlickBaba setting, the region id is fixed at
 * 15188, and isBusy holds while any of the ids 11778, 11779 or 11780 match.
 */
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

@TaskDescriptor(
    name = "Handling baba prayers",
    priority = Integer.MAX_VALUE
)
public class BabaPrayerTask extends PrayerFlickTask {
    @Inject
    public BabaPrayerTask(SquireTOA plugin, TOAConfig config) {
        super(plugin, config);
    }

    @Override
    public List<Prayer> getPrayers() {
        NPC nearest = NPCs.getNearest(new String[] {Decoder.STRINGS[0]});
        // A null nearest NPC takes the two-prayer branch, as does any id other than 11780.
        return nearest != null && idsMatch(nearest.getId(), 11780) ? List.of(super.getDefensivePrayer()) : List.of(Prayer.PROTECT_FROM_MELEE, super.getDefensivePrayer());
    }

    private static boolean idsMatch(int a, int b) {
        return a == b;
    }

    @Override
    public PrayerFlick getMode() {
        // The mode is read from the config on each call, so a change to the setting applies on the
        // next call.
        return super.config.prayFlickBaba();
    }

    @Override
    public int getRegionId() {
        return 15188;
    }

    @Override
    public boolean isBusy() {
        return super.plugin.matchesAnyNpcId(new int[] {11778, 11779, 11780});
    }

    @Override
    public boolean isBlocked() {
        // Returns true unconditionally for this task.
        return true;
    }

    static {
        // Fills STRINGS at class load, before getPrayers can look up an NPC by name.
        Decoder.init();
    }

    // Decrypts the string constants used by this task
    private static class Decoder {
        private static final String[] STRINGS = new String[1];

        /**
         * Uses the full digest as a Blowfish key, Base64-decodes the input and decrypts it to
         * UTF-8; an exception is printed and null is returned.
         */
        private static String decryptBlowfish(String encoded, String key) {
            try {
                SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
                Cipher cipher = Cipher.getInstance("Blowfish");
                cipher.init(Constants.DECODE_MODE, keySpec);
                return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        static void init() {
            STRINGS[0] = decryptBlowfish("", "");
        }
    }

    private static class Constants {
        static final int DECODE_MODE = Cipher.DECRYPT_MODE;

        private Constants() {
        }
    }
}
