/*
 * Eagerly created singleton holding the last AuthHuaweiId given to updateAuthHuaweiId; each call
 * replaces the stored value, null included.
 */
package com.garrino.game.mypay.util;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * 保存当前登录的华为帐号
 */
public class SignInCenter {
    private static final SignInCenter INSTANCE = new SignInCenter();

    private AuthHuaweiId authHuaweiId;

    public static SignInCenter get() {
        return INSTANCE;
    }

    public void updateAuthHuaweiId(AuthHuaweiId authHuaweiId) {
        this.authHuaweiId = authHuaweiId;
    }
}
