// Stand-in for HMS Core HuaweiIdAuthResult: reads a sign-in result from JSON; success signs the account in.
package com.huawei.hms.support.hwid.result;

import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiIdAuthResult {
    private int statusCode;
    private AuthHuaweiId huaweiId;

    public HuaweiIdAuthResult fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        statusCode = object.getInt("statusCode");
        huaweiId = null;
        if (statusCode == 0) {
            huaweiId = new AuthHuaweiId(object.optString("displayName", ""), object.optString("playerId", ""),
                    object.optInt("level", 0), object.optBoolean("isAdult", false), object.optBoolean("isRealName", false));
            HuaweiIdAuthManager.setSignedInAccount(huaweiId);
        }
        return this;
    }

    public Status getStatus() {
        return new Status(statusCode);
    }

    public AuthHuaweiId getHuaweiId() {
        return huaweiId;
    }
}
