/*
 * Sends all logging to Log.d under tag MyPay, the tag the tests' count() helper reads back.
 */
package com.garrino.game.mypay;

import android.util.Log;

/**
 * 日志输出
 */
public class Debug {
    private static final String TAG = "MyPay";

    public static void print(String msg) {
        Log.d(TAG, msg);
    }
}
