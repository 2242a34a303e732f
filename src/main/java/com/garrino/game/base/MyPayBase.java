/*
 * Declares the pay and login contract each channel implements. Besides purchase, score, login and
 * exit calls, it mirrors the Activity lifecycle, including onNewIntent and onActivityResult, so a
 * host activity can forward each callback unchanged.
 */
package com.garrino.game.base;

import android.content.Intent;

/**
 * 支付、登录部分，由各渠道实现
 */
public abstract class MyPayBase {

    /**
     * Play gate. The rules behind it belong to each channel's implementation.
     */
    public abstract boolean canPlayGame();

    public abstract void timeOut();

    public abstract void isChildTime();

    public abstract void login(int index);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onRestart();

    public abstract void onNewIntent(Intent intent);

    public abstract void onDestroy();

    public abstract void submitScore(int score);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void startPay(String productId);

    public abstract void exitGame();
}
