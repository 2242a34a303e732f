// Stand-in for HMS Core ResourceLoaderUtil: keeps the context HMS would load resources from.
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {
    private static Context mContext;

    public static void setmContext(Context context) {
        mContext = context;
    }
}
