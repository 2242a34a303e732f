/*
 * init stores the app's display label in appName and then sets sInit. doInit changes sInit only
 * when it is false, so repeat calls leave it true.
 */
package com.garrino.game.mypay.tt;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class TTAdManagerHolder {

    private static boolean sInit;

    public static void init(Context context) {
        getAppName(context);
        doInit(context);
    }

    private static void doInit(Context context) {
        if (!sInit) {
            sInit = true;
        }
    }

    private static String appName;

    private static void getAppName(Context applicationContext) {
        ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means the label was given as a literal, so nonLocalizedLabel is read
        // instead. It must be non-null here, or toString throws.
        appName = stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : applicationContext.getString(stringId);
    }
}
