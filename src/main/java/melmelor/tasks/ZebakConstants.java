package melmelor.tasks;

import java.util.List;

public class ZebakConstants {
    public static final int firstProjectileId;
    public static final int secondProjectileId;
    public static final List<Integer> projectileIds;
    private static int[] intConstants;

    static {
        initInts();
        firstProjectileId = ZebakConstants.intConstants[0];
        secondProjectileId = ZebakConstants.intConstants[1];
        projectileIds = List.of(ZebakConstants.intConstants[2], ZebakConstants.intConstants[3]);
    }

    private static void initInts() {
        (ZebakConstants.intConstants = new int[4])[0] = 11733;
        ZebakConstants.intConstants[1] = 2181;
        ZebakConstants.intConstants[2] = 2187;
        ZebakConstants.intConstants[3] = 2188;
    }
}
