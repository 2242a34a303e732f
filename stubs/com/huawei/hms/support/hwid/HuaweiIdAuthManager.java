// Stand-in for HMS Core HuaweiIdAuthManager: gives the sign-in service and keeps the signed-in account.
package com.huawei.hms.support.hwid;

import android.app.Activity;

import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {
    private static AuthHuaweiId signedInAccount;

    /**
     * Both arguments are ignored here, while the real manager configures the service from them.
     */
    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService();
    }

    public static AuthHuaweiId getSignedInAccount() {
        return signedInAccount;
    }

    public static void setSignedInAccount(AuthHuaweiId account) {
        signedInAccount = account;
    }
}
