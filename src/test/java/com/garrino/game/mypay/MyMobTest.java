/*
 * Tests MyMob through a real GameActivity by counting Debug log lines. An Instl ad opens only
 * after queued looper work runs. A rewarded video pays once per load and is reloaded after every
 * show, including one closed early. Nothing plays when the package has no video id.
 */
package com.garrino.game.mypay;

import static com.garrino.game.mypay.MyPayTest.count;
import static com.garrino.game.mypay.MyPayTest.idle;
import static org.junit.Assert.assertEquals;

import com.huawei.hms.ads.reward.RewardAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyMobTest {

    private GameActivity start(String packageName) {
        // Config must be set before building the activity, since GameActivity builds MyMob in
        // onCreate.
        MyConfig.init(packageName, false);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void interstitialShownWhenLoaded() {
        GameActivity activity = start("com.garrino.game.chess.huawei");
        activity.myMob.loadInstl();
        // Not opened yet, because loading completes through posted work.
        assertEquals(0, count("广告打开时调用"));
        idle();
        assertEquals(1, count("广告打开时调用"));
    }

    @Test
    public void rewardedVideoRewardsAndReloads() {
        GameActivity activity = start("com.garrino.game.chess.huawei");
        activity.myMob.showVideo();
        assertEquals(1, count("onVideoReward"));
        // 重新加载完成前不能再次领奖
        activity.myMob.showVideo();
        assertEquals(1, count("onVideoReward"));
        // Running the looper completes the reload, so the next show rewards again.
        idle();
        activity.myMob.showVideo();
        assertEquals(2, count("onVideoReward"));
        // 看完前关闭广告：没有奖励，但也要重新加载
        idle();
        // Static switch: while it is set, the shown video closes before completion and gives no
        // reward.
        RewardAd.setClosedEarly(true);
        activity.myMob.showVideo();
        RewardAd.setClosedEarly(false);
        idle();
        activity.myMob.showVideo();
        assertEquals(3, count("onVideoReward"));
    }

    @Test
    public void noVideoLoadedNoReward() {
        // This package has a null video id, as MyConfigTest shows, so nothing is loaded or shown.
        GameActivity activity = start("com.example.other");
        activity.myMob.showVideo();
        assertEquals(0, count("onVideoReward"));
        assertEquals(0, count("激励广告"));
    }
}
