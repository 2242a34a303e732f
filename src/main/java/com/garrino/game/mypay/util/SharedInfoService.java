/*
 * Lazily created, process-wide singleton over one private preferences file.
 */
package com.garrino.game.mypay.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的本地存储，单例
 */
public class SharedInfoService {
    private static final String NAME = "shared_info";

    private static SharedInfoService instance;

    private SharedPreferences preferences;

    private SharedInfoService(Context context) {
        // Uses the application context, so an activity passed in is not held by the static
        // instance.
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two first callers cannot build two instances; the context argument of later
     * calls is ignored.
     */
    public static synchronized SharedInfoService getInstance(Context context) {
        if (instance == null) {
            instance = new SharedInfoService(context);
        }
        return instance;
    }
}
