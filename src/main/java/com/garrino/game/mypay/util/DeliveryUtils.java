/*
 * Records delivered purchases in a private preferences file, keyed by purchase token with the
 * product id as the value.
 */
package com.garrino.game.mypay.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录已发货的订单 token
 */
public class DeliveryUtils {
    private static final String NAME = "delivered_purchases";

    public static boolean isDelivered(Context context, String purchaseToken) {
        // Only checks whether the key is present; the stored product id is not compared.
        return getPrefs(context).contains(purchaseToken);
    }

    // 记录 token -> 商品，写入成功即视为发货成功
    public static boolean deliverProduct(Context context, String productId, String purchaseToken) {
        // commit() writes synchronously and returns whether it succeeded. Writing the same token
        // twice just overwrites the entry.
        return getPrefs(context).edit().putString(purchaseToken, productId).commit();
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
