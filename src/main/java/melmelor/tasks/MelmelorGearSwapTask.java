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
    private int gearNpcId = constants[0];
    private static int[] constants;
    private static String[] strings;

    static {
        initConstants();
        initStrings();
    }

    @Override
    public boolean run() {
        String[] npcNames = new String[constants[2]];
        npcNames[constants[1]] = strings[constants[7]];
        NPC npc = NPCs.getNearest(npcNames);
        if (isNull(npc)) {
            return (constants[1] != 0);
        } else {
            gearNpcId = npc.getId();
            return (constants[1] != 0);
        }
    }

    @Inject
    public MelmelorGearSwapTask(TOAConfig config, ExecutorService executorService) {
        super(config, executorService);
    }

    private static void initStrings() {
        strings = new String[constants[8]];
        strings[constants[1]] = decryptBlowfish("", "");
        strings[constants[2]] = decodeXorString("", "");
        strings[constants[7]] = decodeXorString("", "");
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static String decryptBlowfish(String encryptedData, String key) {
        try {

            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[7], secretKeySpec);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initConstants() {
        constants = new int[9];
        constants[0] = -" ".length();
        constants[1] = (83 ^ 121 ^ (176 ^ 199)) & (161 ^ 171 ^ (222 ^ 137) ^ -" ".length());
        constants[2] = " ".length();
        constants[3] = ~20672 & 32462;
        constants[4] = ~20944 & 32735;
        constants[5] = ~4293 & 16085;
        constants[6] = ~16452 & 28247;
        constants[7] = "  ".length();
        constants[8] = "   ".length();
    }

    private static String decodeXorString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = constants[1];
        while (isLessThan(i, length)) {
            char ch = chars[i];
            stringBuilder.append((char) (ch ^ keyChars[keyIndex++ % keyChars.length]));
            ++i;
        }
        return String.valueOf(stringBuilder);
    }

    @Override
    public boolean isReady() {
        return ((isZero(this.config.mageGearMelmelor().isSelected() ? 1 : 0) && isZero(this.config.meleeGearMelmelor().isSelected() ? 1 : 0) && isZero(this.config.rangeGearMelmelor().isSelected() ? 1 : 0) && isZero(this.config.melmelorFinalSpec().isSelected() ? 1 : 0) && !isNonZero(this.config.melmelorFinalNormal().isSelected() ? 1 : 0)) ? (constants[1] != 0) : (constants[2] != 0));
    }

    @Override
    public int[] resolveIds(String target) {
        if (isNonZero(target.equals(strings[constants[1]]) ? 1 : 0)) {
            return this.getSelectedIds(this.config.shadowAttackStyle());
        }
        if (isNonZero(target.equals(strings[constants[2]]) ? 1 : 0) && !isEqual(this.gearNpcId, constants[0])) {
            if (isEqual(this.gearNpcId, constants[3])) {
                return this.getSelectedIds(this.config.mageGearMelmelor());
            }
            if (isEqual(this.gearNpcId, constants[4])) {
                return this.getSelectedIds(this.config.meleeGearMelmelor());
            }
            if (isEqual(this.gearNpcId, constants[5])) {
                return this.getSelectedIds(this.config.rangeGearMelmelor());
            }
            if (isEqual(this.gearNpcId, constants[6])) {
                return this.getEquipmentIds(this.config.melmelorFinalSpec(), this.config.melmelorFinalNormal(), this.config.specGearMelmelorFinalReq());
            }
            return new int[constants[1]];
        }
        return new int[constants[1]];
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }
}
