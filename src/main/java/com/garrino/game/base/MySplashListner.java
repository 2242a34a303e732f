/*
 * Implemented by SplashActivity, which opens GameActivity and finishes itself in onJump.
 */
package com.garrino.game.base;

/**
 * 开屏结束，跳转到游戏
 */
public interface MySplashListner {
    void onJump();
}
