/*
 * Static helpers that build IAP request objects, call IapClient and route the asynchronous Task
 * result. createPurchaseIntent and obtainOwnedPurchases hand success or failure to an
 * IapApiCallback through forward(), while consumeOwnedPurchase only logs. startResolutionForResult
 * launches the page held in a returned Status, and that page's result comes back to the activity's
 * onActivityResult under reqCode.
 */
package com.garrino.game.mypay.util;

import android.app.Activity;
import android.content.IntentSender;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;
import com.garrino.game.mypay.Debug;

/**
 * 华为 IAP 接口调用
 */
public class IapRequestHelper {

    // 创建购买订单
    public static void createPurchaseIntent(IapClient mClient, String productId, int priceType, IapApiCallback<PurchaseIntentResult> callback) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(productId);
        req.setPriceType(priceType);
        forward(mClient.createPurchaseIntent(req), callback);
    }

    // 拉起收银台等页面
    public static void startResolutionForResult(Activity activity, Status status, int reqCode) {
        // With no status nothing is launched, so no activity result will follow.
        if (status == null) {
            Debug.print("status is null");
            return;
        }
        try {
            // reqCode comes back as the request code in the activity's onActivityResult; MyPayTest
            // expects 1002 for the cashier.
            status.startResolutionForResult(activity, reqCode);
        } catch (IntentSender.SendIntentException exp) {
            Debug.print("startResolutionForResult: " + exp.getMessage());
        }
    }

    // 查询已购买未消耗的商品
    public static void obtainOwnedPurchases(IapClient mClient, int priceType, String continuationToken, IapApiCallback<OwnedPurchasesResult> callback) {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(priceType);
        req.setContinuationToken(continuationToken);
        forward(mClient.obtainOwnedPurchases(req), callback);
    }

    // 消耗商品
    public static void consumeOwnedPurchase(IapClient mClient, String purchaseToken) {
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        // Callers get no callback. Both branches log text containing consumeOwnedPurchase, which
        // MyPayTest counts.
        Task<ConsumeOwnedPurchaseResult> task = mClient.consumeOwnedPurchase(req);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                Debug.print("consumeOwnedPurchase success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Debug.print("consumeOwnedPurchase fail: " + e.getMessage());
            }
        });
    }

    // 把任务结果交给回调
    private static <T> void forward(Task<T> task, IapApiCallback<T> callback) {
        task.addOnSuccessListener(new OnSuccessListener<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onFail(e);
            }
        });
    }
}
