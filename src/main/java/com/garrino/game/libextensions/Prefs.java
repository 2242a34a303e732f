/*
 * Thin wrapper over one private SharedPreferences file that holds an init flag and a running cost
 * total. Every write uses apply(), so the setters return before the value reaches disk.
 */
package com.garrino.game.libextensions;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的状态：是否已初始化、累计消费
 */
public class Prefs {
    private static final String NAME = "mypay_prefs";
    private static final String KEY_HAS_CALL_INIT = "has_call_init";
    private static final String KEY_COST_TOTAL = "cost_total";

    private SharedPreferences sp;

    public Prefs(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean getHasCallInit() {
        return sp.getBoolean(KEY_HAS_CALL_INIT, false);
    }

    public void setHasCallInit(boolean hasCallInit) {
        sp.edit().putBoolean(KEY_HAS_CALL_INIT, hasCallInit).apply();
    }

    public int getCostTotal() {
        return sp.getInt(KEY_COST_TOTAL, 0);
    }

    /**
     * Reads, then writes the sum. Adding 200 to a stored 10 stores 210, and a negative cost lowers
     * the total.
     */
    public void addCost(int cost) {
        sp.edit().putInt(KEY_COST_TOTAL, getCostTotal() + cost).apply();
    }
}
