// Stand-in for HMS Core RewardAd: loads when it has an ad id; showing it grants the reward at once, unless a test closes it early.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    private static final int ERROR_CODE = 1; // invalid request

    private static boolean closedEarly;

    private final String adId;
    private boolean loaded;

    // A test's own call makes later shows end as a user who closes the ad before the reward.
    public static void setClosedEarly(boolean early) {
        closedEarly = early;
    }

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, final RewardAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adId)) {
                    listener.onRewardAdFailedToLoad(ERROR_CODE);
                } else {
                    loaded = true;
                    listener.onRewardedLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        if (!loaded) {
            listener.onRewardAdFailedToShow(ERROR_CODE);
            return;
        }
        loaded = false;
        listener.onRewardAdOpened();
        if (!closedEarly) {
            listener.onRewarded(new Reward());
        }
        listener.onRewardAdClosed();
    }
}
