/*
 * Holds an activity and exposes ad lifecycle calls that MyMob may forward to it. loadInstl logs
 * the configured Toutiao interstitial id and passes it to loadExpressAd, whose body is empty. The
 * other methods do nothing.
 */
package com.garrino.game.mypay;

import android.app.Activity;

public class MyTt {
    private Activity context;

    public MyTt(Activity _context) {
        context = _context;
        context.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public void onDestroy() {
    }

    public void loadInstl() {
        Debug.print("loadInstl(): " + MyConfig.getToutiaoInstlId());
        loadExpressAd(MyConfig.getToutiaoInstlId());
    }

    public void showInstl() {
    }

    public void showBanner() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    private void loadExpressAd(String adId) {
    }

    private boolean mHasShowDownloadActive = false;
}
