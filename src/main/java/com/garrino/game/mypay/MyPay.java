/*
 * Connects the game to Huawei HMS: account sign-in, the games player and event APIs, in-app
 * purchase, update checks and the floating buoy, and feeds a PlayFab uploader. Construction queues
 * the JOS init, whose success shows the buoy, signs in and rescans owned purchases. Silent or
 * interactive sign-in ends in getCurrentPlayer, which stores mUid, sends the game-begin event and
 * starts a heartbeat that refreshes extra player info into the shared User every 15 minutes. The
 * User's adult and real-name flags gate canPlayGame and startPay. Purchases go from startPay
 * through onActivityResult to deliverProduct, which verifies, delivers once per token and
 * consumes.
 */
package com.garrino.game.mypay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.garrino.game.base.MyPayBase;
import com.garrino.game.base.MyPayListener;
import com.garrino.game.base.MyPlayFab;
import com.garrino.game.base.User;
import com.garrino.game.base.abandon.AbandonDialog;
import com.garrino.game.libextensions.Prefs;
import com.garrino.game.mypay.util.CipherUtil;
import com.garrino.game.mypay.util.DeliveryUtils;
import com.garrino.game.mypay.util.ExceptionHandle;
import com.garrino.game.mypay.util.IapApiCallback;
import com.garrino.game.mypay.util.IapRequestHelper;
import com.garrino.game.mypay.util.SignInCenter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPay extends MyPayBase implements AbandonDialog.ProtocalDialogCallback, MyPlayFab.UpdateInterface {
    /**
     * Activity used for every HMS client, for posting work to the UI thread, for dialogs and for
     * finishing the game.
     */
    private Activity context;

    /**
     * Player id set by getCurrentPlayer; while it is empty, gameBegin, gameEnd, savePlayerInfo and
     * gamePlayExtra return early, and canPlayGame refuses play.
     */
    public String mUid = "";
    /**
     * transactionId parsed from the GAMEBEGIN response; gameEnd skips while it is empty, and
     * gamePlayExtra passes it to getPlayerExtraInfo.
     */
    private String sessionId = null;
    /**
     * Set true only when the JOS init succeeds.
     */
    private boolean hasInit = false;
    private boolean hasShowAbandonDialog = false;
    /**
     * Makes isLogin show the login dialog at most once per instance.
     */
    private boolean hasShowLoginAbandonDialog = false;
    /**
     * Persistent store for the init flag and for the running total of money spent, which startPay
     * checks for minors.
     */
    private Prefs prefs = null;
    private long start = System.currentTimeMillis();
    /**
     * Created only in gamePlayExtra once extra player info arrives; until then every PlayFab call
     * is skipped by a null check.
     */
    private MyPlayFab myPlayFab = null;
    private String market;
    private boolean hasVerified = false;

    private MyPayListener listener;

    /**
     * IAP client set either by init or by the constructor's else branch; every purchase, query and
     * consume request goes through it.
     */
    private IapClient mClient;

    /**
     * Request code for the interactive sign-in activity; onActivityResult routes this code to
     * handleSignInResult.
     */
    private static final int SIGN_IN_INTENT = 3000;
    /**
     * 1000 * 60 * 15 = 900000 ms, so the heartbeat fires every 15 minutes.
     */
    private static final int HEARTBEAT_TIME = 1000 * 60 * 15;
    /**
     * Created in getCurrentPlayer; the heartbeat timer posts to it so gamePlayExtra runs on the
     * looper thread the handler was created on rather than on the timer thread.
     */
    private Handler handler;
    /**
     * Replaced on each successful getCurrentPlayer, with the previous timer cancelled first, so
     * only one heartbeat runs.
     */
    private Timer heartbeatTimer;

    /**
     * Reference to this instance for anonymous classes, passed as the dialog callback and as the
     * PlayFab update interface.
     */
    private MyPay me;

    /**
     * Shared player state: getCurrentPlayer sets the name, gamePlayExtra sets id, real-name, adult
     * and duration, and canPlayGame, startPay and timeOut read it.
     */
    private User user;

    /**
     * The constructor queues init only when neither the stored flag nor hasInit shows a previous
     * call; otherwise it sets the IAP client and the user that init would set. The update check is
     * always queued. queryPurchases runs right away.
     */
    public MyPay(Activity context, MyPayListener listener, String market) {
        Debug.print("106调用 mypay 构造方法");

        this.context = context;
        this.listener = listener;
        this.market = market;
        me = this;

        prefs = new Prefs(context);

        Debug.print("是否已经调用过Init方法: " + prefs.getHasCallInit());
        // In a fresh instance hasInit is still false, so the stored flag decides alone; onPause,
        // onStop, onDestroy and the heartbeat all clear that flag, so a later construction after
        // any of them runs init again.
        if (!prefs.getHasCallInit() && !hasInit) {
            Debug.print("hmscore 还没有初始化，需要重新初始化");
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            });

        } else {
            mClient = Iap.getIapClient(context);
            user = new User();
        }

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkUpdate();
            }
        });
        // A null continuation token asks for the first page of owned purchases; later pages are
        // fetched by queryPurchases itself.
        queryPurchases(null);
    }

    // 判断是否可以进入游戏，
    // 根据情况是否弹窗
    @Override
    public boolean canPlayGame() {
        // A missing mUid or player id shows dialog reason 5, whose OK calls login again when mUid
        // is still empty; TextUtils.isEmpty already covers both null and "".
        if (TextUtils.isEmpty(mUid) || TextUtils.isEmpty(user.userId) || user.userId.equals("") || user.userId == null) {
            showAbandonDialog(5);
            return false;
        }
        // A player without real-name verification gets reason 6, whose OK always calls login
        // again; returning false tells the caller not to start play.
        if (user != null && !user.isRealName) {
            showAbandonDialog(6);
            return false;
        }

        return true;
    }

    @Override
    public void timeOut() {
        // Only logs; no dialog or exit happens here.
        Debug.print("游戏已超时，弹出对话框，下线处理,针对未成年人 : " + user.isAdult);
    }

    @Override
    public void isChildTime() {
        Debug.print("--- isChildTime");
    }

    private void isLogin() {
        Debug.print("调用 isLogin");
        // Shows the login dialog only while the user has no id and only the first time; the flag
        // is set right after posting the dialog.
        if (user != null && TextUtils.isEmpty(user.userId) && !hasShowLoginAbandonDialog) {
            showAbandonDialog(5);
            hasShowLoginAbandonDialog = true;
        }
    }

    /**
     * Posts to the UI thread because callers include HMS success and failure callbacks; the dialog
     * reports back to okCallback or cancelCallback on this instance, and okCallback decides what
     * each reason code does.
     */
    private void showAbandonDialog(int reason) {
        // 暂时都弹一个窗出来
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AbandonDialog dialog = new AbandonDialog(context, "", reason);
                dialog.setCallback(me);
                dialog.show();
            }
        });
    }

    @Override
    public void login(int index) {
        Debug.print("login 111");
        HuaweiIdAuthService mAuthHuaweiId = HuaweiIdAuthManager.getService(context, getHuaweiIdParams());
        mAuthHuaweiId.silentSignIn().addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId authHuaweiId) {
                Debug.print("signIn success");
                Debug.print("display:" + authHuaweiId.getDisplayName());
                SignInCenter.get().updateAuthHuaweiId(authHuaweiId);
                getCurrentPlayer();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Debug.print("signIn failed:" + apiException.getStatusCode() + "  ； err: " + apiException.getMessage());
                    Debug.print("start getSignInIntent");
                    signInNewWay();
                }
            }
        });
    }

    /**
     * Game-type auth parameters, shared by silent sign-in and the interactive sign-in intent.
     */
    private HuaweiIdAuthParams getHuaweiIdParams() {
        HuaweiIdAuthParamsHelper authParamsHelper = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME);
        return authParamsHelper.createParams();
    }

    @Override
    public void onResume() {
        Debug.print("&&& onResume : hasInit: " + hasInit);

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The buoy is shown on the UI thread; init's success path shows it too.
                showFloatWindowNewWay();
            }
        });
    }

    @Override
    public void onPause() {
        Debug.print("&&& onPause");
        // The buoy is hidden, and the stored init flag is cleared so that the next construction
        // runs init.
        hideFloatWindowNewWay();

        prefs.setHasCallInit(false);
    }

    @Override
    public void onStart() {
        Debug.print("&&& onStart");
        // Sends GAMEBEGIN only once mUid is known; before sign-in finishes it just logs and
        // returns.
        gameBegin();
    }

    @Override
    public void onStop() {
        Debug.print("&&& onStop");
        prefs.setHasCallInit(false);
        // GAMEEND reuses the sessionId returned by the last GAMEBEGIN, so it is skipped if no
        // begin event has succeeded yet.
        gameEnd();
    }

    @Override
    public void onRestart() {
        Debug.print("&&& onRestart");
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onDestroy() {
        Debug.print("&&& onDestroy");
        prefs.setHasCallInit(false);
        // Clears the flag before exit, because exit ends the process and nothing after it runs.
        exit();
    }

    private void exit() {
        // finish closes the Activity and System.exit(0) then kills the process right away.
        context.finish();
        System.exit(0);
    }

    @Override
    public void submitScore(int score) {
        // Scores are dropped until gamePlayExtra has created the PlayFab client.
        if (myPlayFab != null) {
            myPlayFab.submitScore(score);
        }
    }

    @Override
    public void onPlayFabUpdateRank(int rank) {
        // Rank reported by PlayFab through UpdateInterface is forwarded to the game listener.
        listener.onUpdateRank(rank);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (SIGN_IN_INTENT == requestCode) {
            Debug.print("onActivityResult 处理登录");
            handleSignInResult(data);
        } else if (requestCode == MyConfig.REQ_CODE_BUY) {
            Debug.print("onActivityResult 处理支付");
            if (data == null) {
                Debug.print("data is null");
                return;
            }

            // A null data intent returned earlier, so the parser always gets an intent here.
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(context).parsePurchaseResultInfoFromIntent(data);

            Debug.print("purchaseIntentResult code : " + purchaseResultInfo.getReturnCode() + "   ; msg : " + purchaseResultInfo.getErrMsg());

            // Per the case comments, 60000 is a cancel reported to the listener; 60051 rescans
            // owned purchases to deliver anything still pending; 0 delivers from the returned
            // data; -1 reports failure, also with code 60000, and rescans; any other code is
            // ignored.
            switch (purchaseResultInfo.getReturnCode()) {
                case 60000:
                    // 支付取消
                    Debug.print("订单已被取消");
                    listener.onPayFailed(60000, "订单被取消");
                    break;
                case 60051:
                    // 检查没有发货的
                    queryPurchases(null);
                    break;
                case 0:
                    // 支付成功
                    deliverProduct(purchaseResultInfo.getInAppPurchaseData(), purchaseResultInfo.getInAppDataSignature());
                    break;
                case -1:
                    listener.onPayFailed(60000, "订单失败");
                    queryPurchases(null);
                    break;
                default:
                    break;
            }
        } else {
            Debug.print("unknown requestCode in onActivityResult");
        }
    }

    /**
     * Product id to price string, filled by setPayInfos; getPrice parses an entry on each lookup.
     */
    private Map<String, String> prices;

    public void setPayInfos(String[] ids, String[] prices, String[] names, String[] details) {
        // The whole map is replaced on each call; ids[i] pairs with prices[i], and a duplicate id
        // keeps its last price. names and details are not stored.
        this.prices = new HashMap<>();
        for (int i = 0; i < ids.length; i++) {
            this.prices.put(ids[i], prices[i]);
        }
    }

    private int getPrice(String id) {
        // Parses the stored string, so "30" gives 30; an id missing from the map makes get return
        // null and parseInt throw NumberFormatException.
        return Integer.parseInt(prices.get(id));
    }

    @Override
    public void startPay(String productId) {
        Debug.print("开始支付: " + productId);
        // For a user who is not an adult, a single price of 50 or more shows reason 3, and a
        // stored total of 200 or more shows reason 4; both dialogs end in onPayFailed through
        // okCallback. The total is checked before this price is added, so with 180 spent a price
        // of 30 passes and the total reaches 210.
        if (user != null && !user.isAdult) {// 未成年人消费
            int price = getPrice(productId);
            Debug.print("当前支付价格为: " + price);
            if (price >= 50) {
                showAbandonDialog(3);
                return;
            }
            if (prefs.getCostTotal() >= 200) {
                showAbandonDialog(4);
                return;
            }
        }
        int flag = 0;
        // Any product id containing "hero" sends flag 1 to createPurchaseIntent; every other id
        // sends 0.
        if (productId.contains("hero")) {// 选将界面
            flag = 1;
        }

        IapRequestHelper.createPurchaseIntent(mClient, productId, flag, new IapApiCallback<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {

                if (result == null) {
                    Debug.print("result is null");
                    return;
                }

                Status status = result.getStatus();
                if (status == null) {
                    Debug.print("status is null");
                    return;
                }
                // 收集支付的数据记录
                if (myPlayFab != null) {
                    myPlayFab.startPay(productId);
                }
                // REQ_CODE_BUY must match the branch in onActivityResult that parses the
                // payment result.
                IapRequestHelper.startResolutionForResult(context, status, MyConfig.REQ_CODE_BUY);
            }

            @Override
            public void onFail(Exception e) {
                // ExceptionHandle turns the exception into a return code; 60051 triggers the same
                // rescan of owned purchases as in onActivityResult.
                int returnCode = ExceptionHandle.handle(context, e);
                if (returnCode != 0) {
                    Debug.print("createPurchaseIntent, returnCode: " + returnCode);
                    if (returnCode == 60051) {
                        queryPurchases(null);
                    }
                }
            }
        });
    }

    private void queryPurchases(String continuationToken) {
        // 还有之前未完成的订单时，走这个方法
        int type = 0;
        // Type 0 is passed on every page; the data and signature lists are paired by index, so
        // item i is delivered with signature i.
        IapRequestHelper.obtainOwnedPurchases(mClient, type, continuationToken, new IapApiCallback<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                if (result == null) {
                    Debug.print("obtainOwnedPurchases result is null");
                    return;
                }
                Debug.print("obtainOwnedPurchases, success");
                if (result.getInAppPurchaseDataList() != null) {
                    List<String> inAppPurchaseDataList = result.getInAppPurchaseDataList();
                    List<String> inAppSignature = result.getInAppSignature();
                    for (int i = 0; i < inAppPurchaseDataList.size(); i++) {
                        String inAppPurchaseData = inAppPurchaseDataList.get(i);
                        String inAppPurchaseDataSignature = inAppSignature.get(i);
                        deliverProduct(inAppPurchaseData, inAppPurchaseDataSignature);
                    }
                }

                // A non-empty continuation token fetches the next page recursively, ending when
                // the server returns an empty token.
                if (!TextUtils.isEmpty(result.getContinuationToken())){
                    queryPurchases(result.getContinuationToken());
                }
            }

            @Override
            public void onFail(Exception e) {
                Debug.print("obtainOwnedPurchases, type=" + type + ", " + e.getMessage());
                ExceptionHandle.handle(context, e);
            }
        });
    }

    private void deliverProduct(String inAppPurchaseData, String inAppDataSignature) {
        Debug.print("deliverProduct");
        // Signature check runs before any parsing; data that fails it is dropped with only a log
        // line, and no listener call is made.
        boolean success = CipherUtil.doCheck(inAppPurchaseData, inAppDataSignature, CipherUtil.getPublicKey());

        if (!success) {
            Debug.print("delivery: 失败： 验签失败");
            return;
        }
        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            int purchaseState = inAppPurchaseDataBean.getPurchaseState();
            // Only purchaseState 0 goes on; any other state returns without delivery or consume.
            if (purchaseState != 0) {
                return;
            }

            String purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
            if (myPlayFab != null) {
                // 收集支付成功数据
                myPlayFab.payForPurchase(market, inAppPurchaseDataBean.getOrderID());
            }
            String productId = inAppPurchaseDataBean.getProductId();
            // A token already delivered is only consumed, so the same purchase met again through a
            // rescan or a repeated result is not delivered twice.
            if (DeliveryUtils.isDelivered(context, purchaseToken)) {
                Debug.print(productId + " has been delivered");
                IapRequestHelper.consumeOwnedPurchase(mClient, purchaseToken);
                return;
            }

            // New delivery notifies the listener, adds the price to the stored total, confirms the
            // order with PlayFab, then consumes the token; a failed delivery reports -1 and leaves
            // the purchase unconsumed.
            if (DeliveryUtils.deliverProduct(context, productId, purchaseToken)) {
                Debug.print(productId + " delivery success");
                listener.onPaySuccess(productId);
                int price = getPrice(productId);
                // This total is what startPay compares with 200 for minors.
                prefs.addCost(price);

                if (myPlayFab != null) {
                    myPlayFab.confirmPurchase(inAppPurchaseDataBean.getOrderID());
                }

                IapRequestHelper.consumeOwnedPurchase(mClient, purchaseToken);
                return;
            } else {
                Debug.print(productId + " delivery fail");
                listener.onPayFailed(-1, "支付失败");
            }

        } catch (JSONException je) {
            // Malformed purchase JSON is only logged; nothing is delivered or consumed.
            Debug.print("delivery:" + je.getMessage());
        }
    }

    @Override
    public void exitGame() {
        Debug.print("exitGame");
        // Reason 7 makes okCallback call exit.
        showAbandonDialog(7);
    }

    private void init() {
        Debug.print("调用 Init方法");
        // The stored flag is set before the async init, so a construction made meanwhile takes the
        // constructor's else branch.
        prefs.setHasCallInit(true);
        user = new User();
        mClient = Iap.getIapClient(context);
        AccountAuthParams mParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;

        JosAppsClient josAppsClient = JosApps.getJosAppsClient(context);

        ResourceLoaderUtil.setmContext(context);

        // The anti-addiction exit callback ends the process at once.
        josAppsClient.init(new AppParams(mParams, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                // 强制退出
                System.exit(0);
            }
        })).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Debug.print("初始化成功");
                hasInit = true;

                showFloatWindowNewWay();

                // For this package the login runs 1000 ms after init succeeds; every other package
                // logs in at once.
                if (context.getPackageName().equals("com.garrino.game.space.huawei")){
                    // space 平台 登录要宽限
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            login(0);
                        }
                    },1000);
                } else {
                    // 登录
                    login(0);
                }

                // Rescans owned purchases after init, so purchases left undelivered earlier get
                // delivered.
                queryPurchases(null);
            }
        })

                .addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Status 7401 ends the process, 7002 is ignored, and 907135003 (player cancelled
                // the upgrade, per the log) posts init again on the UI thread; other codes and
                // non-ApiException failures are ignored.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int rtnCode = apiException.getStatusCode();
                    if (rtnCode == 7401) {
                        System.exit(0);
                    } else if (rtnCode == 7002) {
                        // 不处理
                    } else if (rtnCode == 907135003) {
                        // 组件升级
                        Debug.print("907135003表示玩家取消HMS Core升级或组件升级");
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                init();
                            }
                        });

                    }
                }
            }
        });
    }

    private void checkUpdate() {
        AppUpdateClient client = JosApps.getAppUpdateClient(context);
        // The result arrives in UpdateCallBack, which holds only the Activity.
        client.checkAppUpdate(context, new UpdateCallBack(context));
    }

    /**
     * Being static, the callback keeps no reference to the MyPay instance.
     */
    private static class UpdateCallBack implements CheckUpdateCallBack {
        private Activity apiActivity;

        private UpdateCallBack(Activity apiActivity) {
            this.apiActivity = apiActivity;
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            // Only an ApkUpgradeInfo extra opens the update dialog. A null intent does nothing.
            if (intent != null) {
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                if (info instanceof ApkUpgradeInfo) {
                    Debug.print("check update success");
                    JosApps.getAppUpdateClient(apiActivity).showUpdateDialog(apiActivity, (ApkUpgradeInfo) info, false);
                } else {
                    Debug.print("check update failed");
                }
            }
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {

        }

        @Override
        public void onMarketStoreError(int i) {

        }

        @Override
        public void onUpdateStoreError(int i) {

        }
    }

    private void checkUpdatePop() {
    }

    private void gameBegin() {
        if (TextUtils.isEmpty(mUid)) {
            Debug.print("GetCurrentPlayer first.");
            return;
        }
        // 发送一个唯一id
        String sessionId = UUID.randomUUID().toString();
        PlayersClient client = Games.getPlayersClient(context);
        client.submitPlayerEvent(mUid, sessionId, "GAMEBEGIN")
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String jsonRequest) {
                        if (jsonRequest == null) {
                            Debug.print("jsonRequest is null");
                            return;
                        }
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(jsonRequest);
                            // The server's transactionId replaces the sessionId field and is what
                            // gameEnd and gamePlayExtra later send.
                            MyPay.this.sessionId = jsonObject.getString("transactionId");
                        } catch (JSONException e) {
                            Debug.print("parse jsonArray meet json exception");
                            return;
                        }
                        Debug.print("submitPlayerEvent traceId: " + jsonRequest);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            Debug.print("rtnCode:" + apiException.getStatusCode());
                        }
                    }
                });
    }

    private void gameEnd() {
        // Both mUid and a sessionId from an earlier successful begin are needed.
        if (TextUtils.isEmpty(mUid)) {
            Debug.print("GetCurrentPlayer first.");
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
            Debug.print("SessionId is empty.");
            return;
        }
        PlayersClient client = Games.getPlayersClient(context);
        client.submitPlayerEvent(mUid, sessionId, "GAMEEND")
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String traceId) {
                        Debug.print("submitPlayerEvent traceId: " + traceId);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            Debug.print("rtnCode:" + apiException.getStatusCode());
                        }
                    }
                });
    }

    private void showFloatWindowNewWay() {
        BuoyClient buoyClient = Games.getBuoyClient(context);
        buoyClient.showFloatWindow();
    }

    private void hideFloatWindowNewWay() {
        BuoyClient buoyClient = Games.getBuoyClient(context);
        buoyClient.hideFloatWindow();
    }

    private void signInNewWay() {
        // The result comes back to onActivityResult with SIGN_IN_INTENT and is handled by
        // handleSignInResult.
        HuaweiIdAuthService service = HuaweiIdAuthManager.getService(context, getHuaweiIdParams());
        Intent signInIntent = service.getSignInIntent();
        context.startActivityForResult(signInIntent, SIGN_IN_INTENT);
    }

    private void handleSignInResult(Intent data) {
        Debug.print("handleSignInResult");
        if (data == null) {
            Debug.print("signIn inetnt is null");
            return;
        }
        // Status code 0 in the JSON extra is treated as success and takes the same path as silent
        // sign-in; any other code, a missing extra or bad JSON only logs.
        String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult)) {
            Debug.print("SignIn result is empty");
            return;
        }
        try {
            HuaweiIdAuthResult signInResult = new HuaweiIdAuthResult().fromJson(jsonSignInResult);
            if (0 == signInResult.getStatus().getStatusCode()) {
                Debug.print("Sign in success.");
                Debug.print("Sign in result: " + signInResult.getStatus().getStatusCode());
                SignInCenter.get().updateAuthHuaweiId(signInResult.getHuaweiId());
                getCurrentPlayer();
            } else {
                Debug.print("Sign in failed: " + signInResult.getStatus().getStatusCode());
            }
        } catch (JSONException json) {
            Debug.print("Failed to convert json from signInResult.");
        }
    }

    public void getCurrentPlayer() {
        PlayersClient client = Games.getPlayersClient(context);
        ((PlayersClientImpl) client).getCurrentPlayer().addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                String nickName = "display:" + player.getDisplayName();
                String playerId = "\nmUid:" + player.getPlayerId();
                String playerLevel = "\nplayerLevel:" + player.getLevel();
                String timestamp = "\ntimestamp:" + player.getSignTs();
                String playerSign = "\nplayerSign:" + player.getPlayerSign();
                user.userName = player.getDisplayName();
                Debug.print(nickName + playerId + playerLevel + timestamp + playerSign);
                mUid = player.getPlayerId();

                // 調用gamebegin方法
                gameBegin();

                // 初始化定时上传数据机制
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // player is captured from this callback, so every heartbeat reuses the
                        // display name and level read at sign-in.
                        gamePlayExtra(player.getDisplayName(), player.getLevel());
                        // Messages from the timer are built with new Message(), whose what is 0,
                        // so they also clear the stored flag and check for updates, not only the
                        // first message.
                        if (msg.what == 0) {
                            prefs.setHasCallInit(false);
                            checkUpdate();
                        }
                    }
                };

                // The first message runs right away, so extra player info is fetched without
                // waiting 15 minutes.
                handler.sendEmptyMessage(0);
                if (heartbeatTimer != null) {
                    heartbeatTimer.cancel();
                }
                heartbeatTimer = new Timer();
                // First run after HEARTBEAT_TIME, then every HEARTBEAT_TIME, each posting to the
                // handler.
                heartbeatTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        handler.sendMessage(message);
                    }
                }, HEARTBEAT_TIME, HEARTBEAT_TIME);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Debug.print("rtnCode:" + apiException.getStatusCode());
                }
            }
        });
    }

    public void savePlayerInfo() {
        // Sends fixed values for area, rank, role and sociaty together with the current mUid.
        if (TextUtils.isEmpty(mUid)) {
            Debug.print("GetCurrentPlayer first.");
            return;
        }
        PlayersClient client = Games.getPlayersClient(context);
        AppPlayerInfo appPlayerInfo = new AppPlayerInfo();
        appPlayerInfo.area = "20";
        appPlayerInfo.rank = "level 56";
        appPlayerInfo.role = "hunter";
        appPlayerInfo.sociaty = "Red Cliff II";
        appPlayerInfo.playerId = mUid;
        client.savePlayerInfo(appPlayerInfo)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Debug.print("save player info successfully ");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            Debug.print("rtnCode:" + apiException.getStatusCode());
                        }
                    }
                });
    }

    public void gamePlayExtra(String playerName, int playerLevel) {
        if (TextUtils.isEmpty(mUid)) {
            Debug.print("GetCurrentPlayer first.");
            return;
        }
        PlayersClient client = Games.getPlayersClient(context);
        // Success copies real-name, adult, player id and duration into user, hands user to the
        // listener and creates a new MyPlayFab, once per heartbeat as well.
        client.getPlayerExtraInfo(sessionId).addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
            @Override
            public void onSuccess(PlayerExtraInfo playerExtraInfo) {
                if (playerExtraInfo != null) {
                    String isRealName = "IsRealName: " + playerExtraInfo.getIsRealName();
                    String isAdult = ", IsAdult: " + playerExtraInfo.getIsAdult();
                    String playerId = ", mUid: " + playerExtraInfo.getPlayerId();
                    String playerDuration = ", PlayerDuration: " + playerExtraInfo.getPlayerDuration();
                    Debug.print(isRealName + isAdult + playerId + playerDuration);

                    user.isRealName = playerExtraInfo.getIsRealName();
                    user.isAdult = playerExtraInfo.getIsAdult();
                    user.userId = playerExtraInfo.getPlayerId();
                    user.playerDuration = playerExtraInfo.getPlayerDuration();
                    hasVerified = true;

                    listener.onUserInfo(user);

                    myPlayFab = new MyPlayFab(context, me, mUid);

                    // 等待 PlayFab 登录完成后再上传数据
                    final Timer timer = new Timer();
                    // Uploads wait until PlayFab reports an id: the timer posts a check 2000 ms
                    // after start and then every 1000 ms, and the handler uploads game and user
                    // data and cancels the timer on the first check that finds a non-empty id.
                    final Handler pollHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (!myPlayFab.getPlayFabId().equals("")) {
                                updateGameData(playerLevel, playerExtraInfo.getIsAdult(), playerExtraInfo.getIsRealName());
                                updateUserData(playerName);
                                timer.cancel();
                            }
                        }
                    };
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            pollHandler.sendEmptyMessage(1);
                        }
                    }, 2000, 1000);
                } else {
                    Debug.print("Player extra info is empty.");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Debug.print("rtnCode:" + apiException.getStatusCode());
                }
            }
        });
    }

    private void updateGameData(int playerLevel, boolean isAdult, boolean isRealName) {
        // Booleans are stored as 1 or 0, so an adult without real-name verification gives
        // player_is_adult 1 and player_is_real_name 0.
        HashMap<String, Integer> data = new HashMap<>();
        data.put("player_level", playerLevel);
        data.put("player_is_adult", isAdult ? 1 : 0);
        data.put("player_is_real_name", isRealName ? 1 : 0);
        myPlayFab.setPlayerGameData(data);
    }

    private void updateUserData(String playerName) {
        // Market comes from the constructor and player_id from mUid.
        HashMap<String, String> data = new HashMap<>();
        data.put("market", market);
        data.put("player_id", mUid);
        data.put("player_name", playerName);
        myPlayFab.setPlayerUserData(data);
    }

    // abandonDialog
    @Override
    public void okCallback(int reason) {
        // Reasons 0 and 1 finish the Activity; 3 and 4 report a payment failure with code -1; 5
        // logs in again only when mUid is empty; 6 always logs in again; 7 ends the process;
        // others do nothing.
        switch (reason) {
            case 1:
                // 限制游戏时长
                Debug.print("晚上10点到8点之间不能玩，作退出处理");
                context.finish();
                return;
            case 3:
            case 4:
                // 暂停支付
                listener.onPayFailed(-1, "");
                break;
            case 0:
                Debug.print("游戏超时处理");
                context.finish();
                return;
            case 5:
                if (TextUtils.isEmpty(mUid)) {
                    login(0);
                }
                break;
            case 6:
                // 实名制问题
                login(0);
                break;
            case 7:
                Debug.print("&&& final exit game");
                exit();
                break;
            default:
                break;
        }
    }

    @Override
    public void cancelCallback() {
    }
}
