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

import net.unethicalite.api.entities.NPCs;

@TaskDescriptor(
        name = "Gear Swapping Zebak",
        register = true
)
public class ZebakGearTask extends GearSwapTask {
    private static String[] stringConstants;
    private static int[] intConstants;

    @Override
    public boolean isReady() {
        return ((isZero(this.config.gearSwapZebak().isSelected() ? 1 : 0) && !isNonZero(this.config.gearSwapCrocodile().isSelected() ? 1 : 0) ? ZebakGearTask.intConstants[0] : ZebakGearTask.intConstants[2]) & 1) != 0x0;
    }

    @Inject
    public ZebakGearTask(final TOAConfig toaConfig, final ExecutorService executorService) {
        super(toaConfig, executorService);
    }

    @Override
    public int[] resolveIds(final String target) {
        return isNonZero(target.equals(ZebakGearTask.stringConstants[0]) ? 1 : 0) ? (isNotNull(NPCs.getNearest(ZebakGearTask.stringConstants[ZebakGearTask.intConstants[2]], ZebakGearTask.stringConstants[ZebakGearTask.intConstants[1]])) ? this.getSelectedIds(this.config.gearSwapZebak()) : this.getEquipmentIds(this.config.specGearZebak(), this.config.gearSwapZebak(), this.config.specGearZebakReq())) : (isNonZero(target.equals(ZebakGearTask.stringConstants[ZebakGearTask.intConstants[3]]) ? 1 : 0) ? this.getSelectedIds(this.config.gearSwapCrocodile()) : new int[ZebakGearTask.intConstants[0]]);
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int i = ZebakGearTask.intConstants[0];
        for (final char c : encoded.toCharArray()) {
            sb.append((char)(c ^ keyChars[i % keyChars.length]));
            ++i;
            if ((0x1B ^ 0x6E ^ (0xFA ^ 0x8A)) == 0x0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static String decrypt(final String encrypted, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher;
            (cipher = Cipher.getInstance("")).init(ZebakGearTask.intConstants[1], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(final String encrypted, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ZebakGearTask.intConstants[5]), "DES");
            final Cipher cipher;
            (cipher = Cipher.getInstance("DES")).init(ZebakGearTask.intConstants[1], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static void initStrings() {
        (ZebakGearTask.stringConstants = new String[ZebakGearTask.intConstants[4]])[ZebakGearTask.intConstants[0]] = decryptDes("", "");
        ZebakGearTask.stringConstants[ZebakGearTask.intConstants[2]] = decrypt("", "");
        ZebakGearTask.stringConstants[ZebakGearTask.intConstants[1]] = decryptDes("", "");
        ZebakGearTask.stringConstants[ZebakGearTask.intConstants[3]] = xorDecode("", "");
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static void initInts() {
        (ZebakGearTask.intConstants = new int[6])[0] = 0;
        ZebakGearTask.intConstants[1] = "  ".length();
        ZebakGearTask.intConstants[2] = " ".length();
        ZebakGearTask.intConstants[3] = "   ".length();
        ZebakGearTask.intConstants[4] = 171 + 109 - 142 + 38 ^ 121 + 96 - 120 + 83;
        ZebakGearTask.intConstants[5] = (0x9A ^ 0x92);
    }

    static {
        initInts();
        initStrings();
    }
}
