// Stand-in for HMS Core PurchaseIntentReq: the product a purchase is started for.
package com.huawei.hms.iap.entity;

public class PurchaseIntentReq {
    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    // price type and payload are not used here
    public void setPriceType(int priceType) {
    }

    public void setDeveloperPayload(String developerPayload) {
    }

    public String getProductId() {
        return productId;
    }
}
