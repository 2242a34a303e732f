// Stand-in for HMS Core IapClient: purchases come back cancelled and nothing is owned unless a test sets it.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class IapClient {
    private static final int CANCELLED = 60000;

    private static final List<String> ownedData = new ArrayList<String>();
    private static final List<String> ownedSignatures = new ArrayList<String>();
    private static PurchaseResultInfo nextPurchaseResult;

    // used for the next parsePurchaseResultInfoFromIntent call only
    public static void setNextPurchaseResult(int returnCode, String purchaseData, String signature) {
        nextPurchaseResult = new PurchaseResultInfo(returnCode, "", purchaseData, signature);
    }

    // null clears the list
    public static void setOwnedPurchases(List<String> purchaseData, List<String> signatures) {
        ownedData.clear();
        ownedSignatures.clear();
        if (purchaseData != null) {
            ownedData.addAll(purchaseData);
        }
        if (signatures != null) {
            ownedSignatures.addAll(signatures);
        }
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        // the cashier; nothing here answers it
        Intent intent = new Intent("com.huawei.hms.iap.CASHIER");
        intent.putExtra("productId", req.getProductId());
        return Task.forResult(new PurchaseIntentResult(new Status(0, intent)));
    }

    /**
     * Ignores the intent and gives the result a test set, once, or else a cancelled one, where HMS
     * Core reads the outcome from the cashier's intent.
     */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        PurchaseResultInfo info = nextPurchaseResult;
        nextPurchaseResult = null;
        if (info == null) {
            info = new PurchaseResultInfo(CANCELLED, "cancelled", null, null);
        }
        return info;
    }

    /**
     * Ignores the request's price type and continuation token and returns every owned entry in one
     * page.
     */
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Task.forResult(new OwnedPurchasesResult(new ArrayList<String>(ownedData), new ArrayList<String>(ownedSignatures)));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        for (int i = 0; i < ownedData.size(); i++) {
            try {
                if (new InAppPurchaseData(ownedData.get(i)).getPurchaseToken().equals(req.getPurchaseToken())) {
                    ownedData.remove(i);
                    if (i < ownedSignatures.size()) {
                        ownedSignatures.remove(i);
                    }
                    break;
                }
            } catch (JSONException e) {
                // skip entries that are not purchase JSON
            }
        }
        return Task.forResult(new ConsumeOwnedPurchaseResult());
    }
}
