package melmelor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;

@TaskDescriptor(
        name = "Gear swapping for Melmelor",
        register = true
)
public class MelmelorGearSwapTask extends GearSwapTask {
    private int gearNpcId = constants2[0];
    private static int[] constants2;
    private static String[] strings2;

    static {
        initConstants2();
        initStrings2();
    }

    @Override
    public boolean run() {
        String[] npcNames = new String[constants2[2]];
        npcNames[constants2[1]] = strings2[constants2[7]];
        NPC npc = NPCs.getNearest(npcNames);
        if (isNull2(npc)) {
            return (constants2[1] != 0);
        } else {
            gearNpcId = npc.getId();
            return (constants2[1] != 0);
        }
    }

    @Inject
    public MelmelorGearSwapTask(TOAConfig config, ExecutorService executorService) {
        super(config, executorService);
    }

    private static void initStrings2() {
        strings2 = new String[constants2[8]];
        strings2[constants2[1]] = decryptBlowfish("", "");
        strings2[constants2[2]] = decodeXorString("", "");
        strings2[constants2[7]] = decodeXorString("", "");
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static boolean isNonZero2(int n) {
        return n != 0;
    }

    private static String decryptBlowfish(String encryptedData, String key) {
        try {

            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants2[7], secretKeySpec);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initConstants2() {
        constants2 = new int[9];
        constants2[0] = -" ".length();
        constants2[1] = (83 ^ 121 ^ (176 ^ 199)) & (161 ^ 171 ^ (222 ^ 137) ^ -" ".length());
        constants2[2] = " ".length();
        constants2[3] = ~20672 & 32462;
        constants2[4] = ~20944 & 32735;
        constants2[5] = ~4293 & 16085;
        constants2[6] = ~16452 & 28247;
        constants2[7] = "  ".length();
        constants2[8] = "   ".length();
    }

    private static String decodeXorString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants2[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = constants2[1];
        while (isLessThan(i, length)) {
            char ch = chars[i];
            stringBuilder.append((char) (ch ^ keyChars[keyIndex++ % keyChars.length]));
            ++i;
        }
        return String.valueOf(stringBuilder);
    }

    @Override
    public boolean isReady() {
        return ((isZero2(this.config.mageGearMelmelor().isSelected() ? 1 : 0) && isZero2(this.config.meleeGearMelmelor().isSelected() ? 1 : 0) && isZero2(this.config.rangeGearMelmelor().isSelected() ? 1 : 0) && isZero2(this.config.melmelorFinalSpec().isSelected() ? 1 : 0) && !isNonZero2(this.config.melmelorFinalNormal().isSelected() ? 1 : 0)) ? (constants2[1] != 0) : (constants2[2] != 0));
    }

    @Override
    public int[] resolveIds(String key) {
        if (isNonZero2(key.equals(strings2[constants2[1]]) ? 1 : 0)) {
            return this.getSelectedIds(this.config.shadowAttackStyle());
        }
        if (isNonZero2(key.equals(strings2[constants2[2]]) ? 1 : 0) && !isEqual(this.gearNpcId, constants2[0])) {
            if (isEqual(this.gearNpcId, constants2[3])) {
                return this.getSelectedIds(this.config.mageGearMelmelor());
            }
            if (isEqual(this.gearNpcId, constants2[4])) {
                return this.getSelectedIds(this.config.meleeGearMelmelor());
            }
            if (isEqual(this.gearNpcId, constants2[5])) {
                return this.getSelectedIds(this.config.rangeGearMelmelor());
            }
            if (isEqual(this.gearNpcId, constants2[6])) {
                return this.getEquipmentIds(this.config.melmelorFinalSpec(), this.config.melmelorFinalNormal(), this.config.specGearMelmelorFinalReq());
            }
            return new int[constants2[1]];
        }
        return new int[constants2[1]];
    }

    private static boolean isZero2(int n) {
        return n == 0;
    }

    private static boolean isNull2(Object value) {
        return value == null;
    }
}
