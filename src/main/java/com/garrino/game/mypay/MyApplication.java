/*
 * Stores itself in a static field, passes the package name and debug flag to MyConfig, then sets
 * up the HMS ad log, the HMS utility and the ad SDK, in that order.
 */
package com.garrino.game.mypay;

import android.app.Application;
import android.util.Log;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.openalliance.ad.inter.HiAd;

public class MyApplication extends Application {

    public static boolean isDebug;

    public static MyApplication me;

    @Override
    public void onCreate() {
        super.onCreate();
        me = this;

        // isDebug is read only here, so a value set after onCreate never reaches MyConfig, which
        // otherwise keeps the Java default false.
        MyConfig.init(getPackageName(), isDebug);

        HiAd.getInstance(this).initLog(true, Log.INFO);
        HuaweiMobileServicesUtil.setApplication(this);
        HwAds.init(this);
    }

    public static MyApplication getInstance() {
        return me;
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public boolean getHasInit() {
        return true;
    }

    public void init() {

    }


}
