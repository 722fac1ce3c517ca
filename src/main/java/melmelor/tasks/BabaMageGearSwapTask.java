/*
 * Picks the gear to switch to for each baboon target, and for one target also queues a blood
 * spell. resolveIds maps the target string to a case index in two passes: a switch on its hash
 * narrows the candidates, then equals confirms the match against Decoder.STRINGS, so two strings
 * with the same hash cannot select the wrong case. The case index then selects mage, melee or
 * range gear from the config. Menu clicks go to interactWithBarrage in the base class, and isReady
 * needs at least one of the three baboon gear selections.
 */
package melmelor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.events.MenuOptionClicked;
import net.unethicalite.api.magic.SpellBook;

@TaskDescriptor(
    name = "Swapping gear for babboons",
    register = true
)
public class BabaMageGearSwapTask extends GearSwapTask {
    @Inject
    public BabaMageGearSwapTask(TOAConfig config, ExecutorService executorService) {
        super(config, executorService);
    }

    @Override
    public void onMenuOptionHandled(MenuOptionClicked event) {
        // Every handled click is passed on with its menu entry; this class adds no filtering of
        // its own.
        this.interactWithBarrage(event.getMenuEntry());
    }

    @Override
    public boolean isReady() {
        return this.config.rangeGearBaboons().isSelected() || this.config.meleeGearBaboons().isSelected() || this.config.mageGearBaboons().isSelected();
    }

    @Override
    public int[] resolveIds(String target) {
        // The index stays -1 when no hash label matches or when the equals check fails, and the
        // default branch then returns an empty array.
        int caseIndex = -1;
        // Map the name to a case by its hash, then pick the gear for that case
        switch(target.hashCode()) {
            // Each label has to equal the hashCode of the STRINGS entry checked under it; if a
            // string changes without its label changing, that case can no longer be reached.
            case -857618786:
                if (target.equals(Decoder.STRINGS[3])) {
                    caseIndex = 3;
                }
                break;
            case 556951929:
                if (target.equals(Decoder.STRINGS[2])) {
                    caseIndex = 2;
                }
                break;
            case 618003550:
                if (target.equals(Decoder.STRINGS[1])) {
                    caseIndex = 1;
                }
                break;
            case 1829704903:
                if (target.equals(Decoder.STRINGS[4])) {
                    caseIndex = 4;
                }
                break;
            case 1882859331:
                if (target.equals(Decoder.STRINGS[5])) {
                    caseIndex = 5;
                }
                break;
            case 1911983736:
                if (target.equals(Decoder.STRINGS[0])) {
                    caseIndex = 0;
                }
        }

        // Cases that share gear fall through: 1 and 2 give mage gear, and 4 and 5 give range gear.
        switch(caseIndex) {
            case 0:
                // Only case 0 sets a pending spell: Blood Barrage when canCast reports it
                // castable, otherwise Blood Burst. The spell is set before the mage gear ids are
                // returned, and with autoBloodSpells off only the gear is returned.
                if (this.config.autoBloodSpells()) {
                    SpellBook.Ancient spell = SpellBook.Ancient.BLOOD_BARRAGE.canCast() ? SpellBook.Ancient.BLOOD_BARRAGE : SpellBook.Ancient.BLOOD_BURST;
                    this.setPendingSpell(spell);
                }

                return this.getSelectedIds(this.config.mageGearBaboons());
            case 1:
            case 2:
                return this.getSelectedIds(this.config.mageGearBaboons());
            case 3:
                return this.getSelectedIds(this.config.meleeGearBaboons());
            case 4:
            case 5:
                return this.getSelectedIds(this.config.rangeGearBaboons());
            default:
                return new int[0];
        }
    }

    static {
        Decoder.init();
    }

    private static class Constants {
        static final int CIPHER_MODE = Cipher.DECRYPT_MODE;
        static final int DES_KEY_LENGTH = 8;

        private Constants() {
        }
    }

    // Decrypts the string constants used by this task
    private static class Decoder {

        /**
         * Six entries whose indices match the case numbers used in resolveIds.
         */
        private static final String[] STRINGS = new String[6];


        static void init() {
            STRINGS[0] = decryptDes("", "");
            STRINGS[1] = decryptDes("", "");
            STRINGS[2] = decryptDes("", "");
            // Index 3 is decoded by the XOR routine, while every other index goes through DES.
            STRINGS[3] = decodeXor("", "");
            STRINGS[4] = decryptDes("", "");
            STRINGS[5] = decryptDes("", "");
        }

        private static String decodeXor(String encoded, String key) {
            // The input is Base64-decoded to UTF-8 text first, so the XOR below works on
            // characters rather than raw bytes.
            encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            StringBuilder decoded = new StringBuilder();
            char[] keyChars = key.toCharArray();
            int keyIndex = 0;
            char[] chars = encoded.toCharArray();
            int length = chars.length;

            for(int i = 0; i < length; ++i) {
                char c = chars[i];
                // The key repeats through keyIndex modulo the key length; for example, with a
                // 2-character key the text is XORed with key[0], key[1], key[0], key[1] and so on.
                decoded.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
                ++keyIndex;
            }

            return String.valueOf(decoded);
        }

        private static String decryptDes(String encoded, String key) {
            try {
                // Hashes the key, keeps the first 8 digest bytes as a DES key, and decrypts the
                // Base64 input to UTF-8; an exception is printed and null is returned.
                SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), Constants.DES_KEY_LENGTH), "DES");
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Constants.CIPHER_MODE, keySpec);
                return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
