/*
 * Implemented by GameActivity, whose onVideoReward only logs; MyMobTest counts those lines.
 */
package com.garrino.game.base;

/**
 * 激励视频奖励回调
 */
public interface MyVideoListener {
    void onVideoReward();
}
