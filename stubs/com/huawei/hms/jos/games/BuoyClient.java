// Stand-in for HMS Core BuoyClient: only records whether the floating game window is shown.
package com.huawei.hms.jos.games;

public class BuoyClient {
    private static boolean floatWindowShown;

    public void showFloatWindow() {
        floatWindowShown = true;
    }

    public void hideFloatWindow() {
        floatWindowShown = false;
    }

    public static boolean isFloatWindowShown() {
        return floatWindowShown;
    }
}
