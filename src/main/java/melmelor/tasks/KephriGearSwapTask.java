/*
 * Maps named Kephri gear sets to item ids taken from the config, and reports whether any Kephri
 * swap is enabled. Set names are compared against entries of a static string table, which is
 * decoded at class load by AES or DES helpers and indexed through intTable. resolveIds is matched
 * against the table entries one by one, and any unmatched name yields no ids.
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

@TaskDescriptor(name = "Kephri Gear Swapping", register = true)
public class KephriGearSwapTask extends GearSwapTask {
    @Inject
    public KephriGearSwapTask(TOAConfig config, ExecutorService executor) {
        super(config, executor);
    }

    @Override
    public int[] resolveIds(String name) {
        // Index mapping: entry 0 is the main swap, entry 2 is mager, entry 3 is swarm, and entry 1
        // is the special gear, which also uses the main swap and its requirement.
        if (name.equals(stringTable[intTable[1]])) {
            return getSelectedIds(config.kephriGearSwap());
        } else if (name.equals(stringTable[intTable[3]])) {
            return getSelectedIds(config.kephriMager());
        } else if (name.equals(stringTable[intTable[4]])) {
            return getSelectedIds(config.kephriSwarm());
        } else if (name.equals(stringTable[intTable[2]])) {
            return getEquipmentIds(config.kephriSpecialGear(), config.kephriGearSwap(), config.kephriSpecialReq());
        }
        // intTable[1] is 0, so an unknown name returns an empty array rather than null.
        return new int[intTable[1]];
    }

    @Override
    public boolean isReady() {
        // Each selection becomes 1 or 0 before testing. The result is false only when main swap,
        // mager and swarm are all unselected, so selecting any one of them makes the task ready.
        return !(isFalse(config.kephriGearSwap().isSelected() ? intTable[2] : intTable[1])
                && isFalse(config.kephriMager().isSelected() ? intTable[2] : intTable[1])
                && !isTrue(config.kephriSwarm().isSelected() ? intTable[2] : intTable[1]));
    }

    private static boolean isFalse(int booleanAsInt) {
        return booleanAsInt == 0;
    }

    private static boolean isTrue(int booleanAsInt) {
        return booleanAsInt != 0;
    }

    // Decodes an encrypted entry of the string table; null when decoding fails
    private static String decryptAes(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // intTable[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intTable[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int[] intTable;
    private static String[] stringTable;

    static {
        initInts();
        initStrings();
    }

    private static void initInts() {
        intTable = new int[7];
        intTable[0] = -1;
        intTable[1] = 0;
        intTable[2] = 1;
        intTable[3] = 2;
        intTable[4] = 3;
        intTable[5] = 4;
        intTable[6] = 8;
    }

    private static void initStrings() {
        // intTable[5] gives 4 slots, filled at indexes 0 to 3 by the following lines.
        stringTable = new String[intTable[5]];
        stringTable[intTable[1]] = decryptDes6("", "");
        stringTable[intTable[2]] = decryptDes6("", "");
        stringTable[intTable[3]] = decryptAes("", "");
        stringTable[intTable[4]] = decryptAes("", "");
    }

    // DES variant: the key is the digest cut to 8 bytes
    private static String decryptDes6(String encryptedString, String key) {
        try {
            // intTable[6] is 8, so the digest is cut to the 8-byte key length that DES uses.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
