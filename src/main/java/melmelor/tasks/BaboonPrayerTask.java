/*
 * Chooses protection prayers for the fight in region 15186, based on which groups of nearby NPCs
 * outnumber the others. NPC names come from a static string table, which is decoded once at class
 * load and indexed through a separate int table. getPrayers always returns the defensive prayer
 * first, then at most one protection prayer. Setting the config mode to NONE turns the task off:
 * isBusy is false and isBlocked is false.
 */
package melmelor.tasks;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

@TaskDescriptor(name = "Handling babboon prayers")
public class BaboonPrayerTask extends PrayerFlickTask {

    @Inject
    public BaboonPrayerTask(SquireTOA plugin, TOAConfig config) {
        super(plugin, config);
    }

    @Override
    public boolean isBusy() {
        if (config.prayModeBaboons() == PrayerFlick.NONE) {
            return false;
        }
        // The task is busy only while some NPC's name contains string entry 4 (table[5] is 4).
        return NPCs.getNearest(baboon -> baboon.getName().contains(stringTable[table[5]])) != null;
    }

    @Override
    public boolean isBlocked() {
        // Blocking is tied only to the config mode, not to whether any NPCs are present.
        return config.prayModeBaboons() != PrayerFlick.NONE;
    }

    @Override
    public PrayerFlick getMode() {
        return config.prayModeBaboons();
    }

    @Override
    public int getRegionId() {
        return 15186;
    }

    @Override
    public List<Prayer> getPrayers() {
        Prayer prayer = null;

        // The two groups are counted by exact name lookups with entries 1 and 0 (table[0] is 1,
        // table[1] is 0).
        int mages = NPCs.getAll(stringTable[table[0]]).size();
        int range = NPCs.getAll(stringTable[table[1]]).size();

        // A strict majority decides the prayer: for example, 3 against 1 gives magic and 1 against
        // 3 gives missiles.
        if (mages > range) {
            prayer = Prayer.PROTECT_FROM_MAGIC;
        } else if (range > mages) {
            prayer = Prayer.PROTECT_FROM_MISSILES;
        } else {
            // On a tie, including 0 against 0, the nearest NPC matched by entries 2 and 3 is
            // checked for melee range.
            NPC melee = NPCs.getNearest(stringTable[table[2]], stringTable[table[3]]);

            if (melee != null && melee.distanceTo(Players.getLocal()) < 2) {
                prayer = Prayer.PROTECT_FROM_MELEE;
            } else if (mages > 0) {
                prayer = Prayer.PROTECT_FROM_MAGIC;
            }
        }

        return prayer != null ? List.of(getDefensivePrayer(), prayer) : List.of(getDefensivePrayer());
    }

    // Decodes an encrypted entry of the string table; null when decoding fails
    private static String decryptAes(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String xorDecode(String msg, String key) {
        // The Base64 bytes are read back as UTF-8 first, so the key index j counts characters
        // rather than bytes.
        msg = new String(Base64.getDecoder().decode(msg.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyArray = key.toCharArray();

        int j = 0;
        for (char c : msg.toCharArray()) {
            sb.append((char) ((c ^ keyArray[(j++ % keyArray.length)])));
        }
        return String.valueOf(sb);
    }

    private static int[] table;
    private static String[] stringTable;

    static {
        initInts();
        initStrings();
    }

    private static void initInts() {
        table = new int[7];
        table[0] = 1;
        table[1] = 0;
        table[2] = 2;
        table[3] = 3;
        table[4] = 15186;
        table[5] = 4;
        table[6] = 5;
    }

    private static void initStrings() {
        // table[6] sizes the array to 5 slots, and the five assignments fill slots 0 through 4.
        stringTable = new String[table[6]];
        stringTable[table[1]] = decryptAes("", "");
        stringTable[table[0]] = xorDecode("", "");
        stringTable[table[2]] = decryptAes("", "");
        stringTable[table[3]] = decryptAes("", "");
        stringTable[table[5]] = xorDecode("", "");
    }
}
