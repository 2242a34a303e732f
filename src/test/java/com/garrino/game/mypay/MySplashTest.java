/*
 * Checks, on Robolectric with the stubbed HMS SplashView, when SplashActivity starts GameActivity:
 * after the ad's show time, at once when loading fails, when the window is or turns multi-window,
 * on restart after a stop, and when focus returns after a stalled load. Tests move the main
 * looper's clock with wait and count started activities with jumps, and each test expects one jump
 * in the end.
 */
package com.garrino.game.mypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;

import com.huawei.hms.ads.splash.SplashView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MySplashTest {

    /**
     * Runs every main-looper task due within the given time, so delayed posts such as the stub
     * splash's 3000 ms dismissal fire without real sleeping.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // 跳转到游戏界面的次数
    private static int jumps(SplashActivity activity) {
        int n = 0;
        // getNextStartedActivity removes each intent it returns, so the loop drains the queue and
        // a later call counts only starts made since the previous one.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            n++;
        }
        return n;
    }

    @Test
    public void adShownThenJumpsOnce() {
        MyConfig.init("com.garrino.game.chess.huawei", false);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1 s the stub ad has loaded but its 3000 ms show time has not passed, so nothing may
        // have started yet.
        wait(1000);
        assertEquals(0, jumps(activity));
        wait(10000);
        assertTrue(activity.isFinishing());
        // peek leaves the intent queued, which is why the next line still counts 1.
        assertEquals(GameActivity.class.getName(), shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(1, jumps(activity));
    }

    @Test
    public void loadFailureJumpsAtOnce() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A zero wait runs only tasks already due, so the jump must follow the failure without any
        // delay.
        wait(0);
        assertEquals(1, jumps(activity));
    }

    @Test
    public void multiWindowSkipsOrEndsTheAd() {
        MyConfig.init("com.garrino.game.chess.huawei", false);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // Set before setup so the activity sees multi-window mode while it is created.
        shadowOf(controller.get()).setInMultiWindowMode(true);
        controller.setup();
        assertEquals(1, jumps(controller.get()));

        SplashActivity showing = Robolectric.buildActivity(SplashActivity.class).setup().get();
        wait(1000);
        showing.mySplash.onConfigurationChanged(new Configuration());
        assertEquals(0, jumps(showing));
        shadowOf(showing).setInMultiWindowMode(true);
        showing.mySplash.onConfigurationChanged(new Configuration());
        wait(10000);
        assertEquals(1, jumps(showing));
    }

    @Test
    public void stoppedSplashJumpsOnRestart() {
        MyConfig.init("com.garrino.game.chess.huawei", false);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.pause().stop();
        wait(10000);
        assertFalse(controller.get().isFinishing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.restart();
        assertEquals(1, jumps(controller.get()));
    }

    @Test
    public void stalledAdJumpsWhenFocusReturns() {
        MyConfig.init("com.garrino.game.chess.huawei", false);
        // The flag is static in the stub, so it is cleared right after setup to stall only this
        // activity's load.
        SplashView.setStalled(true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashView.setStalled(false);
        // 超时时窗口没有焦点
        wait(6000);
        assertEquals(0, jumps(controller.get()));
        // Focus returns only at 6 s; the further 5 s gives the jump time to run.
        controller.windowFocusChanged(true);
        wait(5000);
        assertEquals(1, jumps(controller.get()));
    }
}
