/*
 * A prayer-flick task for the region in constants[0] that combines a fixed defensive prayer with a
 * protection prayer chosen at run time. Two event handlers write the shared activePrayer field:
 * NPC animations pick missile or magic protection, and game chat messages containing one of three
 * decoded strings pick melee, magic or missile protection. getPrayers reads that field. The shown
 * code only replaces activePrayer and never clears it. The task is busy, and blocked, while the
 * plugin reports any of six NPC ids. The constants must be initialised before the strings, because
 * array sizes, indices, the DES key length and the cipher mode all come from them.
 */
package melmelor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Actor;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;

@TaskDescriptor(name = "Handling Warden Prayers", register = true)
public class WardenPrayerHandler extends PrayerFlickTask {
   /**
    * Null until the first matching animation or message arrives; after that, the most recent event
    * wins.
    */
   private Prayer activePrayer;
   private static int[] constants;
   private static String[] strings;
   @Subscribe
   public void onAnimationChanged(AnimationChanged event) {
      Actor actor = event.getActor();
      // Player animations are ignored, so only non-player actors can change the prayer.
      if (isNonZero(actor instanceof Player ? 1 : 0)) {
         return;
      }
      // Two animation ids map to missile and magic protection. Any other animation leaves the
      // current choice unchanged.
      if (isEqual(actor.getAnimation(), constants[14])) {
         activePrayer = Prayer.PROTECT_FROM_MISSILES;
      } else if (isEqual(actor.getAnimation(), constants[15])) {
         activePrayer = Prayer.PROTECT_FROM_MAGIC;
      }
   }

   @Override
   public int getRegionId() {
      return WardenPrayerHandler.constants[0];
   }

   @Inject
   public WardenPrayerHandler(SquireTOA plugin, TOAConfig config) {
      super(plugin, config);
   }

   // Decodes an encrypted string constant.
   private static String decryptDes3(String encrypted, String key) {
      try {
         // Arrays.copyOf cuts the digest to constants[16] bytes, which is 8, the key length DES
         // uses. It would pad with zeros if the digest were shorter.
         SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[16]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // constants[6] is 2, which is Cipher.DECRYPT_MODE.
         cipher.init(constants[6], secretKeySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception exception) {
         // On any failure the method returns null, and onChatMessage's contains call would then
         // throw NullPointerException for that slot.
         exception.printStackTrace();
         return null;
      }
   }

   private static void initStrings() {
      // Three slots. The indices constants[4] and constants[6] are 1 and 2; the first slot is
      // filled by decryptCipher and the other two by DES.
      WardenPrayerHandler.strings = new String[WardenPrayerHandler.constants[8]];
      WardenPrayerHandler.strings[WardenPrayerHandler.constants[2]] = decryptCipher("", "");
      WardenPrayerHandler.strings[WardenPrayerHandler.constants[4]] = decryptDes3("", "");
      WardenPrayerHandler.strings[WardenPrayerHandler.constants[6]] = decryptDes3("", "");
   }

   private static boolean isEqual(int n, int n2) {
      return n == n2;
   }

   // Decodes an encrypted string constant.
   private static String decryptCipher(String encrypted, String key) {
      try {
         SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // Uses the same decrypt mode and Base64/UTF-8 handling as decryptDes3.
         cipher.init(constants[6], secretKeySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   @Override
   public PrayerFlick getMode() {
      return this.config.prayFlickWarden();
   }

   private static boolean isNull(Object object) {
      return object == null;
   }

   @Override
   public boolean isBusy() {
      // constants[1] is 0xAC ^ 0xAA, which is 6. Indices constants[4] to constants[12] work out to
      // 1 through 5, and constants[2] fills the remaining slot.
      int[] npcIds = new int[constants[1]];
      npcIds[constants[2]] = constants[3];
      npcIds[constants[4]] = constants[5];
      npcIds[constants[6]] = constants[7];
      npcIds[constants[8]] = constants[9];
      npcIds[constants[10]] = constants[11];
      npcIds[constants[12]] = constants[13];
      // Whether any of these ids is matched is decided by the plugin's matchesAnyNpcId.
      return plugin.matchesAnyNpcId(npcIds);
   }

   @Override
   public boolean isBlocked() {
      return this.isBusy();
   }

   private static boolean isNotEqual(Object object, Object object2) {
      return object != object2;
   }

   private static boolean isNonZero(int n) {
      return n != 0;
   }

   @Override
   public List<Prayer> getPrayers() {
      // Without a detected attack, only the defensive prayer is requested. Otherwise the defensive
      // prayer comes first, followed by the chosen protection.
      if (isNull(this.activePrayer)) {
         return List.of(getDefensivePrayer());
      }
      return List.of(getDefensivePrayer(), this.activePrayer);
   }

   private static void initConstants() {
      // Seventeen entries: the region id, the NPC array size with its six index/id pairs, the two
      // animation ids, and the DES key length.
      WardenPrayerHandler.constants = new int[17];
      WardenPrayerHandler.constants[0] = ~0x44A5 & 0x7FF5;
      WardenPrayerHandler.constants[1] = 0xAC ^ 0xAA;
      WardenPrayerHandler.constants[2] = (147 + 36 - 167 + 136 ^ 82 + 13 - -33 + 5) & (56 + 59 - 19 + 36 ^ 2 + 137 - 0 + 14 ^ -" ".length());
      WardenPrayerHandler.constants[3] = -(~0x2908 & 0x691D) & (~0x1000 & 0x7DFD);
      WardenPrayerHandler.constants[4] = " ".length();
      WardenPrayerHandler.constants[5] = ~0x5201 & 0x7FEB;
      WardenPrayerHandler.constants[6] = "  ".length();
      WardenPrayerHandler.constants[7] = ~0x0 & 0x2DEB;
      WardenPrayerHandler.constants[8] = "   ".length();
      WardenPrayerHandler.constants[9] = -(~0x258A & 0x359B) & (~0x200 & 0x3FFC);
      WardenPrayerHandler.constants[10] = 0x5E ^ 0x5A;
      WardenPrayerHandler.constants[11] = ~0x5010 & 0x7DFD;
      WardenPrayerHandler.constants[12] = 0xB9 ^ 0x81 ^ (0x31 ^ 0xC);
      WardenPrayerHandler.constants[13] = -(~0x11EE & 0x51EF) & (~0x1011 & 0x7DFF);
      WardenPrayerHandler.constants[14] = -(~0x218C & 0x618E) & (~0x200 & 0x67BD);
      WardenPrayerHandler.constants[15] = -(~0x35A4 & 0x77E7) & (~0x800 & 0x6FFF);
      WardenPrayerHandler.constants[16] = 70 + 138 - 204 + 161 ^ 11 + 11 - -147 + 4;
   }

   @Subscribe
   public void onChatMessage(ChatMessage event) {
      // Only game messages are inspected; every other chat type is ignored.
      if (isNotEqual(event.getType(), ChatMessageType.GAMEMESSAGE)) {
         return;
      }
      String message = event.getMessage();
      // The checks run in a fixed order: melee, then magic, then missiles, and the first match
      // wins. A message that matches none keeps the current prayer.
      if (isNonZero(message.contains(strings[constants[2]]) ? 1 : 0)) {
         activePrayer = Prayer.PROTECT_FROM_MELEE;
      } else if (isNonZero(message.contains(strings[constants[4]]) ? 1 : 0)) {
         activePrayer = Prayer.PROTECT_FROM_MAGIC;
      } else if (isNonZero(message.contains(strings[constants[6]]) ? 1 : 0)) {
         activePrayer = Prayer.PROTECT_FROM_MISSILES;
      }
   }

   static {
      // The order matters: initStrings reads constants both for its indices and inside the decrypt
      // helpers.
      WardenPrayerHandler.initConstants();
      WardenPrayerHandler.initStrings();
   }
}
