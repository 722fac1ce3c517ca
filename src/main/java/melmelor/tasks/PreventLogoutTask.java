package melmelor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;

import java.awt.event.KeyEvent;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadLocalRandom;

import net.runelite.api.Client;

@TaskDescriptor(
        name = "Preventing Logout"
)
public class PreventLogoutTask extends Task {
    private static int[] constants;
    @Inject
    private Client client;
    @Inject
    private ExecutorService executor;
    private long nextLogoutTime;

    static {
        initConstants();
    }

    private void pressKeys() {
        // Press, release and type backspace so the client registers keyboard activity
        KeyEvent pressedEvent = new KeyEvent(client.getCanvas(), constants[2], System.currentTimeMillis(), constants[3], constants[4]);
        client.getCanvas().dispatchEvent(pressedEvent);
        KeyEvent releasedEvent = new KeyEvent(client.getCanvas(), constants[5], System.currentTimeMillis(), constants[1], constants[4]);
        client.getCanvas().dispatchEvent(releasedEvent);
        KeyEvent typedEvent = new KeyEvent(client.getCanvas(), constants[6], System.currentTimeMillis(), constants[1], KeyEvent.VK_UNDEFINED, (char) constants[4]);
        client.getCanvas().dispatchEvent(typedEvent);
    }

    private boolean isIdle() {
        int minIdleTicks = client.getKeyboardIdleTicks();
        if (isLessThan(client.getMouseIdleTicks(), minIdleTicks)) {
            minIdleTicks = client.getMouseIdleTicks();
        }
        if (isNonNegative(compareLong(minIdleTicks, nextLogoutTime))) {
            return ((constants[0] & 1) != 0);
        }
        return ((constants[1] & 1) != 0);
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private double clampDelay(double delay) {
        double min = 1.0;
        double max = 13000.0;
        return Math.max(min, Math.min(max, delay));
    }

    public boolean run() {
        if (isNonZero(this.isIdle() ? 1 : 0)) {
            this.nextLogoutTime = this.randomDelay();
            executor.submit(this::pressKeys);
            return (constants[0] != 0);
        }
        return (constants[1] != 0);
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static int compareLong(long left, long right) {
        return left < right ? -1 : (left == right ? 0 : 1);
    }

    private static void initConstants() {
        constants = new int[7];
        constants[0] = " ".length();
        constants[1] = (53 + 129 - -17 + 3 ^ 48 + 128 - 105 + 86) & (163 ^ 157 ^ (50 ^ 91) ^ -" ".length());
        constants[2] = ~19468 & 19869;
        constants[3] = ~10922 & 11946;
        constants[4] = 20 ^ 28;
        constants[5] = ~64 & 466;
        constants[6] = -(~20942 & 32734) & (~4128 & 16319);
    }

    private long randomDelay() {
        final double stdDev = 8000; // The standard deviation
        double delayInMilliseconds;
        delayInMilliseconds = Math.abs(ThreadLocalRandom.current().nextGaussian()) * stdDev;
        delayInMilliseconds = clampDelay(Math.round(delayInMilliseconds)); // Ensure the delay is within the desired range
        return (long)delayInMilliseconds;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }
}
