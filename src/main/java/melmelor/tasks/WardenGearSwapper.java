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

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;

@TaskDescriptor(name = "Warden gear swapping", register = true)
public class WardenGearSwapper extends GearSwapTask {
    private static int[] intConstants;
    private static String[] stringTable;

    static {
        initIntConstants();
        initStringTable();
    }

    @Inject
    public WardenGearSwapper(TOAConfig config, ExecutorService service) {
        super(config, service);
    }

	@Override
	public int[] resolveIds(String name) {
		if (name.equals(stringTable[0])) {
			return getEquipmentIds(config.specialCore(), config.normalCore(), config.specGearCore());
		}

		if (name.equals(stringTable[1])) {
			return getSelectedIds(config.skullsGear());
		}

		if (!name.equals(stringTable[2]) && !name.equals(stringTable[3])) {
			return new int[0];
		}

		NPC warden = NPCs.getNearest(name);
		if (warden == null) {
			return new int[0];
		}

		// The warden's NPC id decides which gear set is used
		int id = warden.getId();
		if (id == intConstants[4] || id == intConstants[5]) {
			return getSelectedIds(config.rangedP2Warden());
		}
		if (id == intConstants[6] || id == intConstants[7]) {
			return getSelectedIds(config.mageP2Warden());
		}
		if (id == intConstants[8] || id == intConstants[9] || id == intConstants[10] || id == intConstants[11]) {
			return getEquipmentIds(config.finalWardenSpec(), config.finalWardenGear(), config.specFinalReq());
		}

		return new int[0];
	}

	@Override
	public boolean isReady() {
		return config.mageP2Warden().isSelected() || config.rangedP2Warden().isSelected() || config.normalCore().isSelected() || config.specialCore().isSelected();
	}

    private static void initIntConstants() {
        intConstants = new int[14];
        intConstants[0] = (84 + 126 - 93 + 43 ^ 14 + 136 - 80 + 88)
                & (79 + 201 - 256 + 226 ^ 191 + 25 - 158 + 138 ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = ~0x4002 & 0x6def;
        intConstants[5] = -(0x5c ^ 0x49) & (~0x1000 & 0x3dfe);
        intConstants[6] = ~0x5003 & 0x7def;
        intConstants[7] = -(~0x7c8 & 0x57cf) & (~0x200 & 0x7fef);
        intConstants[8] = -(~0x62f0 & 0x72fd) & (~0x202 & 0x3fff);
        intConstants[9] = ~0x1200 & 0x3ff3;
        intConstants[10] = ~0x5008 & 0x7dfa;
        intConstants[11] = -(~0x2416 & 0x341f) & (~0x4000 & 0x7dfc);
        intConstants[12] = (0x83 ^ 0x87);
        intConstants[13] = 128 + 93 - 196 + 111 ^ 92 + 18 - 99 + 117;
    }

    private static void initStringTable() {
        stringTable = new String[intConstants[12]];
        stringTable[intConstants[0]] = decryptDesWithKey("", "");
        stringTable[intConstants[1]] = decryptDesDefault("", "");
        stringTable[intConstants[2]] = xorDecode("", "");
        stringTable[intConstants[3]] = decryptDesDefault("", "");
    }

    private static String decryptDesDefault(String encryptedText, String password)
    {
        try
        {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], key);

            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));

            return new String(cipher.doFinal(encryptedBytes), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDesWithKey(String encryptedText, String key)
    {
        try
        {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[13]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKey);

            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));

            return new String(cipher.doFinal(encryptedBytes), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static String xorDecode(String encodedText, String key)
    {
        encodedText = new String(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decodedText = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        for (char c : encodedText.toCharArray())
        {
            decodedText.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decodedText);
    }
}
