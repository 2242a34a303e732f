// Stand-in for HMS Core Ads: initialising the ads kit does nothing here.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    public static void init(Context context) {
    }
}
