// Stand-in for HMS Core HuaweiIdAuthService: silent sign-in answers the signed-in account, if any.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthService {
    private static final int NOT_SIGNED_IN = 2001;

    public Task<AuthHuaweiId> silentSignIn() {
        AuthHuaweiId account = HuaweiIdAuthManager.getSignedInAccount();
        if (account == null) {
            return Task.forException(new ApiException(new Status(NOT_SIGNED_IN)));
        }
        return Task.forResult(account);
    }

    public Intent getSignInIntent() {
        // nothing here answers it; the result comes back through onActivityResult
        return new Intent("com.huawei.hms.account.SIGN_IN");
    }
}
