// Stand-in for HMS Core InterstitialAd: loads when it has an ad id; showing reports it opened.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {
    private static final int ERROR_CODE = 1; // invalid request

    private String adId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        final boolean noId = TextUtils.isEmpty(adId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // the listener may be set after loadAd, so it is read only now
                if (adListener == null) {
                    return;
                }
                if (noId) {
                    adListener.onAdFailed(ERROR_CODE);
                } else {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public void show(Activity activity) {
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }
}
