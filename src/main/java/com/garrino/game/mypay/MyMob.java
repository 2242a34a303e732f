/*
 * Wraps HMS Ads interstitial and rewarded video ads for the game behind the MyMobBase interface.
 * The constructor turns on user info for HiAd, creates both ad objects with slot ids from
 * MyConfig, and queues a first rewarded load on the UI thread. loadInstl requests an interstitial
 * and shows it as soon as it loads. showVideo shows the rewarded ad only when one is loaded,
 * passes any reward to the MyVideoListener, and queues a fresh loadVideo on the UI thread after
 * the ad closes or fails to show. Banner and pause/resume calls do nothing.
 */
package com.garrino.game.mypay;

import android.app.Activity;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.openalliance.ad.inter.HiAd;
import com.garrino.game.base.MyMobBase;
import com.garrino.game.base.MyVideoListener;

import java.util.Map;

/**
 * 华为联运，广告部分
 */
public class MyMob extends MyMobBase {
    private Activity context;
    /**
     * Receives onVideoReward when a rewarded ad grants its reward.
     */
    private MyVideoListener listener;
    private InterstitialAd interstitialAd;
    private RewardAd rewardAd;

    public MyMob(Activity _context, MyVideoListener _listener) {
        context = _context;
        listener = _listener;
        HiAd.getInstance(context).enableUserInfo(true);
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdId(MyConfig.getMobInstlId());
        rewardAd = new RewardAd(context, MyConfig.getMobVideoId());
        // The first rewarded load is posted to the UI thread, so a video can be ready before
        // showVideo is first called.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadVideo();
            }
        });
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // The null check means nothing happens here unless myTt has been assigned.
        if (myTt != null) {
            myTt.onDestroy();
        }
    }

    @Override
    public void loadInstl() {
        Debug.print("loadInstl");
        //构建广告请求对象
        AdParam adParam = new AdParam.Builder().build();
        //加载广告
        interstitialAd.loadAd(adParam);
        //设置广告状态监听
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Debug.print("广告加载成功时调用");
                // Shows the interstitial the moment it finishes loading, so the caller does not
                // need showInstl, which has no body.
                interstitialAd.show(context);
            }

            @Override
            public void onAdFailed(int errorCode) {
                super.onAdFailed(errorCode);
                Debug.print("广告加载失败时调用");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Debug.print("广告打开时调用");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Debug.print("广告点击时调用");
            }

            @Override
            public void onAdLeave() {
                super.onAdLeave();
                Debug.print("广告离开时调用");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Debug.print("广告关闭时调用");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Debug.print("广告曝光时调用");
            }
        });
    }

    @Override
    public void showInstl() {
    }

    private MyTt myTt;

    private void showTt() {

    }

    @Override
    public void showBanner() {

    }

    @Override
    public void removeBanner() {
    }

    @Override
    public void loadVideo() {
        // The reward ad is rebuilt only when the field is null. The load listener declared next
        // has empty callbacks, so a failed load is only logged by the SDK. The next load comes
        // from showVideo's close or show-failure path.
        if (rewardAd == null) {
            rewardAd = new RewardAd(context, MyConfig.getMobVideoId());
        }
        //广告加载状态回调
        RewardAdLoadListener listener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
            }

            @Override
            public void onRewardAdFailedToLoad(int i) {
            }
        };
        //构建广告请求对象
        AdParam adParam = new AdParam.Builder().build();
        //加载激励广告
        rewardAd.loadAd(adParam, listener);
    }

    @Override
    public void showVideo() {
        // With no loaded ad the call returns silently: no load is started and the listener is not
        // told.
        if (this.rewardAd.isLoaded()) {
            //激励广告状态监听
            RewardAdStatusListener rewardAdStatusListener = new RewardAdStatusListener() {
                @Override
                public void onRewardAdOpened() {
                    Debug.print("激励广告被打开");
                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    Debug.print("激励广告展示失败");
                    // Reloading after a failed show or after a close keeps one rewarded ad ready
                    // for the next showVideo.
                    context.runOnUiThread(new Runnable() {
                        public void run() {
                            loadVideo();
                        }
                    });
                }

                @Override
                public void onRewardAdClosed() {
                    Debug.print("onRewardAdClosed");
                    context.runOnUiThread(new Runnable() {
                        public void run() {
                            loadVideo();
                        }
                    });
                }

                @Override
                public void onRewarded(Reward reward) {
                    Debug.print("onRewarded");
                    // This is the MyVideoListener field, because the local listener in loadVideo
                    // belongs to that method only.
                    listener.onVideoReward();
                }
            };
            //广告展示
            rewardAd.show(context, rewardAdStatusListener);
        }
    }

    private boolean checkAdMap(Map ad){
        // Returns false when the activity is destroyed or finishing, or when the map is null or
        // empty. For example, a live activity and a map of size 2 give true.
        if (context.isDestroyed() || context.isFinishing()) {
            Debug.print("checkAdMap failed, activity.isDestoryed:" + context.isDestroyed() + ", activity.isFinishing:" + context.isFinishing());
            return false;
        }
        if (null == ad || ad.isEmpty()) {
            Debug.print("checkAdMap failed, ad.size:" + (ad == null ? null : ad.size()));
            return false;
        }
        return true;
    }

    /**
     * 防止快速点击
     */
    private static final long CLICK_INTERVAL = 500;
    /**
     * Static, so the 500 ms window is shared by every instance and caller.
     */
    private static long mLastClickTime = 0L;
    protected static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // The time is stored only for accepted clicks. With clicks at 1000, 1300 and 1600 ms, 1000
        // is accepted, 1300 returns true and changes nothing, and 1600 returns false and becomes
        // the new mark.
        if (now - mLastClickTime < CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }
}
