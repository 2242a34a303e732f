/*
 * Maps an IAP failure to an int code for callers.
 */
package com.garrino.game.mypay.util;

import android.app.Activity;

import com.huawei.hms.common.ApiException;
import com.garrino.game.mypay.Debug;

/**
 * 取出 IAP 异常的返回码
 */
public class ExceptionHandle {

    // ApiException 返回其状态码，其他异常返回 0
    public static int handle(Activity activity, Exception e) {
        // Any other exception, and null, gives 0, since instanceof is false for both.
        if (e instanceof ApiException) {
            int statusCode = ((ApiException) e).getStatusCode();
            Debug.print("returnCode: " + statusCode);
            return statusCode;
        }
        return 0;
    }
}
