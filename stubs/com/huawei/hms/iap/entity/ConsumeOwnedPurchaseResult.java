// Stand-in for HMS Core ConsumeOwnedPurchaseResult: a consume that always succeeded.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
    public int getReturnCode() {
        return 0;
    }
}
