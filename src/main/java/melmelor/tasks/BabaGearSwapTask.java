/*
 * Picks the equipment ids to switch to for a target in the Ba-Ba encounter, based on the task's
 * config. The framework calls isReady to ask whether any Ba-Ba gear is configured, and resolveIds
 * to turn a target string into gear; both read only from the config held by GearSwapTask. The
 * comparison strings sit in Decoder.STRINGS, which the static initializer fills once at class
 * load, so resolveIds depends on that initialization having run first.
 */
package melmelor.tasks;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

@TaskDescriptor(
    name = "Gear Swapping Ba-Ba",
    register = true
)
public class BabaGearSwapTask extends GearSwapTask {
    @Inject
    public BabaGearSwapTask(TOAConfig config, ExecutorService executorService) {
        super(config, executorService);
    }

    @Override
    public boolean isReady() {
        // Ready when at least one of the three Ba-Ba gear selections is made; with none selected
        // there is nothing to swap to.
        return this.config.babaAttackStyle().isSelected() || this.config.babaBaboonAttackStyle().isSelected() || this.config.babaBoulderAttackStyle().isSelected();
    }

    @Override
    public int[] resolveIds(String target) {
        // The checks run in order: two exact matches first, then a substring match, so a target
        // equal to STRINGS[0] or STRINGS[1] never reaches the contains check.
        if (target.equals(Decoder.STRINGS[0])) {
            // The main-attack case reads three settings through getEquipmentIds: the special
            // style, the normal style and the special-gear requirement.
            return getEquipmentIds(this.config.babaSpecialStyle(), this.config.babaAttackStyle(), this.config.specGearBabaReq());
        } else if (target.equals(Decoder.STRINGS[1])) {
            return getSelectedIds(this.config.babaBaboonAttackStyle());
        } else if (target.contains(Decoder.STRINGS[2])) {
            // With boulder-click redirection on, the nearest NPC with the tracked target id is
            // looked up before the boulder gear is returned; the result of that lookup is not used
            // here.
            if (this.config.redirectBoulderClicks()) {
                findNearestNpc(NpcTracker.targetNpcId);
            }
            return getSelectedIds(this.config.babaBoulderAttackStyle());
        }
        // An unmatched target yields an empty array, not null.
        return new int[0];
    }

    static {
        Decoder.init();
    }

    // Decrypts the string constants used by this task
    private static class Decoder {

        /**
         * Indices 0 to 2 line up with the three branches of resolveIds.
         */
        private static final String[] STRINGS = new String[3];


        /**
         * Hashes the key string, keeps the first DES_KEY_LENGTH (8) bytes of the digest as a DES
         * key, then Base64-decodes the input and decrypts it to UTF-8; any exception is printed
         * and null is returned.
         */
        private static String decryptDes(String encoded, String key) {
            try {
                SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), Constants.DES_KEY_LENGTH), "DES");
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Constants.CIPHER_MODE, keySpec);
                return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        static void init() {
            STRINGS[0] = decryptDes("", "");
            STRINGS[1] = decrypt("", "");
            STRINGS[2] = decrypt("", "");
        }

        private static String decrypt(String encoded, String key) {
            try {
                // Unlike decryptDes, the whole digest becomes the key, with no truncation to 8
                // bytes.
                SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(Constants.CIPHER_MODE, keySpec);
                return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    private static class Constants {
        /**
         * Both decryptors in this class use this mode, so they only ever decrypt.
         */
        static final int CIPHER_MODE = Cipher.DECRYPT_MODE;
        static final int DES_KEY_LENGTH = 8;

        private Constants() {
        }
    }
}
