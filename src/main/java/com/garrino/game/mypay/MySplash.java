/*
 * Shows an HMS splash ad and then hands control to the listener through onJump. loadAd sets the
 * layout, skips straight to the jump in multi-window mode, locks the orientation, starts the
 * SplashView load and arms a 5-second timeout. A load failure, a dismissal, a timeout while
 * focused, a switch into multi-window, or onRestart can each trigger jump. The hasPaused flag
 * makes jump call onJump at most once until onRestart clears it. onStop cancels the pending
 * timeout.
 */
package com.garrino.game.mypay;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;
import com.huawei.openalliance.ad.inter.HiAd;
import com.garrino.game.base.MySplashListner;
import com.garrino.game.mypay.util.DeviceType;
import com.garrino.game.mypay.util.SharedInfoService;
import com.garrino.game.mypay.util.UiHelper;

/**
 * 华为联运，开屏广告部分
 */
public class MySplash {
    private Activity context;
    private MySplashListner listener;

    /**
     * 开屏广告加载超时时间
     */
    private static final int AD_TIMEOUT = 5 * 1000;
    private int deviceType = DeviceType.PHONE;

    private Handler timeoutHandler;

    private static final int MSG_AD_TIMEOUT = 1001;

    private int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    private int defaultSlogan = R.drawable.default_slogan;

    public MySplash(Activity _context, MySplashListner _listener) {
        context = _context;
        listener = _listener;
        // The handler binds to the looper of the thread that builds MySplash, so the timeout
        // message arrives on that thread.
        timeoutHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message message) {
                // A timeout that fires while the activity lacks window focus is tried again after
                // AD_TIMEOUT. Once the activity stops, onRestart performs the jump instead.
                if (context.hasWindowFocus()) {
                    jump();
                } else {
                    timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
                }
                // Returning false lets the Handler's own handleMessage run too, and that does
                // nothing by default.
                return false;
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        // Setting the flag while stopped blocks any late SDK callback from jumping while the
        // activity is in the background.
        hasPaused = true;
    }

    public void onRestart() {
        hasPaused = false;
        // Clearing the flag before jump means onJump fires on every restart, even if it already
        // ran before the stop.
        jump();
    }

    public void onDestroy() {
    }

    /**
     * 副屏等模式，会调用本方法
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (isMultiWin()) {
            jump();
        }
    }

    private boolean hasPaused = false;

    private void jump() {
        // The flag doubles as a done marker. If failure, dismissal and timeout all arrive, only
        // the first one reaches onJump.
        if (!hasPaused) {
            hasPaused = true;
            listener.onJump();
        }
    }

    public void loadAd() {
        SharedInfoService.getInstance(context);
        // 设置布局参数
        context.setContentView(R.layout.activity_splash);
        // In multi-window mode no ad is requested and no timeout is armed; control passes on at
        // once.
        if (isMultiWin()) {
            jump();
            return;
        }
        HiAd.getInstance(context).enableUserInfo(true);

        // 判断是否为横屏
        boolean isLandscape = UiHelper.isLandscape(context);
        // The SplashView load below receives orientation, so the ad matches the screen as it is
        // now. For example, a landscape screen gives SCREEN_ORIENTATION_LANDSCAPE.
        if (isLandscape) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

        // Locks the activity to its current orientation, so rotating during the ad does not change
        // the layout the ad was loaded for.
        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        // 调用开屏广告,设置广告请求参数
        AdParam adParam = new AdParam.Builder().build();

        SplashView.SplashAdLoadListener loadListener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Debug.print("广告加载成功时调用");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Debug.print("广告加载失败时调用, 跳转至App主界面 " + errorCode);
                jump();
            }

            @Override
            public void onAdDismissed() {
                super.onAdDismissed();
                Debug.print("广告展示完毕时调用, 跳转至App主界面");
                jump();
            }
        };
        // 调用load接口加载广告
        String slotId = MyConfig.getMobSplashId();
        SplashView splashView = context.findViewById(R.id.splash_ad_view);
        splashView.setAudioFocusType(1);
        splashView.load(slotId, orientation, adParam, loadListener);
        // 加载超时后跳转
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        // Removing any earlier message first leaves only one pending timeout if loadAd runs again.
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }

    private boolean isMultiWin() {
        // isInMultiWindowMode exists only from API 24 (N), so older devices always count as
        // single-window.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context.isInMultiWindowMode();
    }
}
