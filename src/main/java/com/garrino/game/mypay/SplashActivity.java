/*
 * Entry screen. onCreate creates MySplash, with this activity as both host and listener, and
 * starts loading the ad; each later lifecycle and configuration callback is forwarded to it. When
 * MySplash calls onJump, the activity opens GameActivity and finishes, so Back from the game does
 * not return to the splash.
 */
package com.garrino.game.mypay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.garrino.game.base.MySplashListner;

/**
 * 启动页：开屏广告结束后进入游戏
 */
public class SplashActivity extends Activity implements MySplashListner {
    MySplash mySplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mySplash = new MySplash(this, this);
        mySplash.loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mySplash.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mySplash.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mySplash.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mySplash.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mySplash.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android only calls this for changes the activity handles itself; for other changes the
        // activity is recreated.
        mySplash.onConfigurationChanged(newConfig);
    }

    @Override
    public void onJump() {
        Debug.print("onJump");
        startActivity(new Intent(this, GameActivity.class));
        finish();
    }
}
