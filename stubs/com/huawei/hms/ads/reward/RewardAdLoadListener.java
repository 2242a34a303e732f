// Stand-in for HMS Core RewardAdLoadListener: rewarded ad load events, empty by default.
package com.huawei.hms.ads.reward;

public class RewardAdLoadListener {
    public void onRewardedLoaded() {
    }

    public void onRewardAdFailedToLoad(int errorCode) {
    }
}
