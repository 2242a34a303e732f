/*
 * Plain mutable holder: both strings start empty, the flags false and the duration zero.
 */
package com.garrino.game.base;

/**
 * 当前玩家信息
 */
public class User {
    public String userId = "";
    public String userName = "";
    public boolean isRealName;
    public boolean isAdult;
    public int playerDuration;
}
