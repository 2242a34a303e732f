/*
 * Callbacks that report purchase outcomes, rank updates and the signed-in user to the game.
 */
package com.garrino.game.base;

/**
 * 游戏传入的支付、玩家信息回调
 */
public interface MyPayListener {
    void onPaySuccess(String productId);

    void onPayFailed(int code, String msg);

    void onUpdateRank(int rank);

    void onUserInfo(User user);
}
