/*
 * A gear-swap task, registered through its TaskDescriptor, that is ready only while the obelisk
 * gear option in config is selected. It returns that option's selected item ids when the target
 * text contains one stored string, and an empty-sized array otherwise. The static block must run
 * initConstants before initStrings, because the string table's size, its index and the cipher mode
 * are all read from the constants array.
 */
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

@TaskDescriptor(name = "Swapping for obelisk", register = true)
public class ObeliskGearSwapper extends GearSwapTask {
   /**
    * Shared lookup table: index 1 gives the strings array length and index 2 the cipher mode.
    */
   private static int[] constants;
   private static String[] strings;
   @Inject
   public ObeliskGearSwapper(TOAConfig config, ExecutorService executorService) {
      super(config, executorService);
   }

   @Override
   public boolean isReady() {
      return this.config.obeliskGear().isSelected();
   }

   @Override
   public int[] resolveIds(String target) {
      // The match result is turned into 1 or 0 and back into a boolean. On a miss, the returned
      // array's length is constants[0], the same value that indexes strings.
      return isNonZero(target.contains(strings[constants[0]]) ? 1 : 0) ? getSelectedIds(this.config.obeliskGear()) : new int[constants[0]];
   }

   private static boolean isNonZero(int n) {
      return n != 0;
   }

   // Decodes an encrypted string constant.
   private static String decryptBlowfish(String string, String key) {
      try {
         SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         // Mode 2 is Cipher.DECRYPT_MODE.
         cipher.init(constants[2], secretKeySpec);
         // Base64-decodes the input, decrypts it, and reads the plain bytes as UTF-8.
         return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception exception) {
         // On any failure the slot gets null, and a later contains call on it would throw
         // NullPointerException.
         exception.printStackTrace();
         return null;
      }
   }

   private static void initConstants() {
      ObeliskGearSwapper.constants = new int[3];
      ObeliskGearSwapper.constants[0] = (" ".length() ^ (0x30 ^ 0x1B) - (0x1C ^ 0x6F) + (165 + 11 - 122 + 90)) & (('~' ^ ',') - (0xF ^ 0x66) + (')' ^ '>') ^ (0x4E ^ '\u0095') - (0x79 ^ 0x8D) + (19 + 29 - 18 + 83) ^ (" ".length() ^ -1));
      ObeliskGearSwapper.constants[1] = " ".length();
      ObeliskGearSwapper.constants[2] = "  ".length();
   }

   private static void initStrings() {
      // One slot, since constants[1] is " ".length().
      ObeliskGearSwapper.strings = new String[ObeliskGearSwapper.constants[1]];
      ObeliskGearSwapper.strings[ObeliskGearSwapper.constants[0]] = decryptBlowfish("", "");
   }

   static {
      initConstants();
      initStrings();
   }
}
