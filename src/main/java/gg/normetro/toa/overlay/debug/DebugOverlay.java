/*
 * Draws a small top-left panel with a title and the task manager's current task, unless the plugin
 * reports painting as disabled. The two label texts are decoded once in the static initializer. It
 * must fill the constants table before the labels table, because label slots are indexed through
 * it. Render then reads both tables on every frame.
 */
package gg.normetro.toa.overlay.debug;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.toa.SquireTOA;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Singleton;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

@Singleton
public class DebugOverlay extends OverlayPanel {

    private final SquireTOA plugin;
    private final TaskManager taskManager;

    /**
     * Holds the title at index 0 and the task-line caption at index 1. It is filled once per class
     * load and shared by all instances.
     */
    private static String[] labels;

    private static int[] constants;

    static {
        // Order matters here: initLabels indexes labels through constants, so the constants must
        // exist first.
        initConstants();
        initLabels();
    }

    private static void initConstants() {
        constants = new int[3];
        // Both XOR terms equal 0x24, so the mask clears every bit and this slot holds 0; the next
        // two slots hold 1 and 2.
        constants[0] = (0x82 ^ 0xa6) & ~(0x31 ^ 0x15);
        constants[1] = " ".length();
        constants[2] = "  ".length();
    }

    private static void initLabels() {
        labels = new String["  ".length()];
        labels[constants[0]] = xorDecode(
                "",
                ""
        );
        labels[constants[1]] = decrypt(
                "",
                ""
        );
    }

    @Inject
    protected DebugOverlay(SquireTOA plugin) {
        this.plugin = plugin;
        // The manager is cached at construction, so render reads tasks from the manager the plugin
        // held at that moment.
        this.taskManager = plugin.getManager();

        setPosition(OverlayPosition.TOP_LEFT);
        setPriority(OverlayPriority.LOW);
    }

    // XOR decode of a Base64 string with a repeating key
    private static String xorDecode(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (final char c : encoded.toCharArray()) {
            // The key repeats by index modulo its length; with a three-char key, the fourth
            // character is XORed with key char 0 again.
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(sb);
    }

    // Decrypts a Base64 string with a key derived from a digest of the given key
    private static String decrypt(final String encrypted, final String key) {
        try {
            final MessageDigest sha = MessageDigest.getInstance("");
            final SecretKeySpec secretKey = new SecretKeySpec(
                    sha.digest(key.getBytes(StandardCharsets.UTF_8)), ""
            );
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and the method falls through to return null, so the label
            // slot it fills would hold null.
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        // The flag is mapped to 1 or 0 and tested for nonzero, so this returns null and draws
        // nothing while painting is disabled.
        if (isNonZero(plugin.isPaintDisabled() ? 1 : 0)) return null;

        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(labels[constants[0]])
                .build());
        // The right side is fetched from the task manager on each frame, so this line follows task
        // changes as they happen.
        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[constants[1]])
                .right(taskManager.getCurrentTask())
                .build());
        return super.render(graphics);
    }
}
