// Stand-in for HMS Core OwnedPurchasesReq: an owned-purchases query; all comes back in one page.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    public void setPriceType(int priceType) {
    }

    public void setContinuationToken(String continuationToken) {
    }
}
