/*
 * Orientation check on the current resource configuration.
 */
package com.garrino.game.mypay.util;

import android.content.Context;
import android.content.res.Configuration;

public class UiHelper {

    // 当前是否横屏
    public static boolean isLandscape(Context context) {
        // Portrait, square and undefined orientations all count as not landscape.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
