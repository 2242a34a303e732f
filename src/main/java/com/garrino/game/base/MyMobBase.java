/*
 * Declares the ad calls each channel implements: lifecycle hooks, load and show pairs for Instl
 * and video ads, and banner show and remove.
 */
package com.garrino.game.base;

/**
 * 广告部分，由各渠道实现
 */
public abstract class MyMobBase {

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void loadInstl();

    public abstract void showInstl();

    public abstract void showBanner();

    public abstract void removeBanner();

    public abstract void loadVideo();

    public abstract void showVideo();
}
