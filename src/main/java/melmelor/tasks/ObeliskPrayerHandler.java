/*
 * A prayer-flick task with the highest possible priority, bound to the region id held in
 * constants[0]. It counts as busy, and also blocked, whenever the plugin reports that the nearest
 * NPC's name equals one stored string. It asks only for the defensive prayer, and takes its flick
 * mode from the prayFlickObelisk config option. The static block must fill constants before
 * strings, because the string table's size and index come from that array.
 */
package melmelor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import net.runelite.api.Prayer;

@TaskDescriptor(name = "Handling Obelisk Prayers", priority = Integer.MAX_VALUE)
public class ObeliskPrayerHandler extends PrayerFlickTask {
   private static String[] strings;
   private static int[] constants;
   @Inject
   public ObeliskPrayerHandler(SquireTOA plugin, TOAConfig config) {
      super(plugin, config);
   }

   @Override
   public int getRegionId() {
      // The region id is computed once in initConstants and is never changed afterwards.
      return ObeliskPrayerHandler.constants[0];
   }

   @Override
   public boolean isBusy() {
      // Uses exact, case-sensitive equality. Finding the nearest NPC is left to the plugin's
      // isNearestNpcMatching.
      return this.plugin.isNearestNpcMatching(npc -> npc.getName().equals(strings[ObeliskPrayerHandler.constants[1]]));
   }

   @Override
   public boolean isBlocked() {
      // Blocking uses the same NPC test, so the task blocks exactly while it is busy.
      return this.isBusy();
   }

   @Override
   public List<Prayer> getPrayers() {
      // Returns an immutable one-element list.
      return List.of(getDefensivePrayer());
   }

   @Override
   public PrayerFlick getMode() {
      return this.config.prayFlickObelisk();
   }

   private static boolean isLessThan(int n, int n2) {
      return n < n2;
   }

   // Decodes an encrypted string constant.
   private static String decryptXor(String base64Encoded, String key) {
      // Base64-decodes the input, then reads the bytes as UTF-8 text before the XOR pass.
      String encryptedText = new String(Base64.getDecoder().decode(base64Encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder decrypted = new StringBuilder();
      char[] keyChars = key.toCharArray();
      // The key position starts at constants[1] rather than a literal, and it advances once per
      // character.
      int n = ObeliskPrayerHandler.constants[1];
      for (char encryptedChar : encryptedText.toCharArray()) {
         // The key repeats cyclically. For example, with key "ab" and a start of 1, the characters
         // pair with 'b', 'a', 'b', and so on. The key must hold at least one character, or the
         // modulo divides by zero.
         decrypted.append((char)(encryptedChar ^ keyChars[n % keyChars.length]));
         ++n;
      }
      return String.valueOf(decrypted);
   }

   private static void initConstants() {
      ObeliskPrayerHandler.constants = new int[3];
      ObeliskPrayerHandler.constants[0] = ~0x44AF & 0x7FFF;
      ObeliskPrayerHandler.constants[1] = (0x11 ^ 0x27) & ~(0x41 ^ 0x77);
      ObeliskPrayerHandler.constants[2] = " ".length();
   }

   private static void initStrings() {
      // Sized by constants[2], which is " ".length(), so the table holds one entry.
      ObeliskPrayerHandler.strings = new String[ObeliskPrayerHandler.constants[2]];
      ObeliskPrayerHandler.strings[ObeliskPrayerHandler.constants[1]] = decryptXor("", "");
   }

   static {
      initConstants();
      initStrings();
   }
}
