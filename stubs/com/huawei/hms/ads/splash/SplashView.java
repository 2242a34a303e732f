// Stand-in for HMS Core SplashView: a plain coloured view that "shows" a splash ad for 3 s.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.hms.ads.AdParam;

public class SplashView extends View {
    private static final int ERROR_CODE = 1; // invalid request
    private static final long SHOW_TIME = 3000;

    private static boolean stalled;

    // A test's own call makes later loads neither load nor fail, as on a stalled network.
    public static void setStalled(boolean stalled) {
        SplashView.stalled = stalled;
    }

    public SplashView(Context context) {
        this(context, null);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    /**
     * Empty in this stub, where the HMS Core SplashView uses the type to decide how ad audio takes
     * focus.
     */
    public void setAudioFocusType(int type) {
    }

    public void load(String slotId, int orientation, AdParam adParam, final SplashAdLoadListener listener) {
        if (stalled) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(slotId)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailedToLoad(ERROR_CODE);
                }
            });
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded();
            }
        });
        // Dismisses after a fixed 3 s, whatever the user does.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        }, SHOW_TIME);
    }

    public static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
