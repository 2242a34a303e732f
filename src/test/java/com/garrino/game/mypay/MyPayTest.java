/*
 * Drives MyPay through a real GameActivity under Robolectric and checks three outputs: log lines
 * under tag MyPay, the latest alert dialog, and activities started for a result. Static setters on
 * IapClient, HuaweiIdAuthManager and AppUpdateClient fix sign-in, owned purchases, purchase
 * results and upgrade info. Most work is posted to the main looper, so tests call idle() before
 * checking. count() and idle() are also used by MyMobTest and AppStartTest.
 */
package com.garrino.game.mypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.garrino.game.libextensions.Prefs;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyPayTest {
    /**
     * One purchase record with token t1; ownedPurchasesGoThroughDelivery adds a copy with token
     * t2.
     */
    private static final String PURCHASE = "{\"productId\":\"coin\",\"purchaseToken\":\"t1\",\"orderId\":\"o1\",\"purchaseState\":0}";

    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    /**
     * These static settings outlive a single test, so they are cleared before each one.
     */
    @Before
    public void resetStandIns() {
        HuaweiIdAuthManager.setSignedInAccount(null);
        IapClient.setOwnedPurchases(null, null);
        AppUpdateClient.setUpgradeInfo(null);
    }

    /**
     * Counts log lines under the tag Debug.print writes with that contain text; a short text
     * matches every line that contains it.
     */
    static int count(String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyPay")) {
            if (item.msg.contains(text)) {
                n++;
            }
        }
        return n;
    }

    static void idle() {
        // Runs every task waiting on the main looper, so posted callbacks happen before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start() {
        // setup() takes the activity through create, start and resume, so MyPay's start and resume
        // hooks have run.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        idle();
    }

    // 登录页返回结果（request code 3000）
    private void signIn(boolean adult, boolean realName) {
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3000, signIn.requestCode);
        // MyPay parses this JSON: playerId p1 should become mUid, and displayName Tom should reach
        // onUserInfo.
        Intent data = new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", "{\"statusCode\":0,\"displayName\":\"Tom\","
                + "\"playerId\":\"p1\",\"level\":3,\"isAdult\":" + adult + ",\"isRealName\":" + realName + "}");
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, data);
        idle();
    }

    private String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private void clickOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    // 支付：收银台返回
    private void payAndReturn(String productId) {
        activity.myPay.startPay(productId);
        idle();
        ShadowActivity.IntentForResult cashier = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1002, cashier.requestCode);
        assertEquals(productId, cashier.intent.getStringExtra("productId"));
        shadowOf(activity).receiveResult(cashier.intent, Activity.RESULT_OK, new Intent());
        idle();
    }

    @Test
    public void signInReachesUserInfo() {
        start();
        signIn(true, true);
        assertEquals("p1", activity.myPay.mUid);
        assertEquals(1, count("onUserInfo: Tom"));
        assertTrue(activity.myPay.canPlayGame());
    }

    @Test
    public void playGateAsksToSignInThenForRealName() {
        start();
        // Discards the sign-in request so the game runs without a signed-in user.
        shadowOf(activity).getNextStartedActivityForResult();
        assertFalse(activity.myPay.canPlayGame());
        idle();
        assertTrue(dialogMessage().contains("登录"));
        clickOk();
        // Signing in without real-name status moves the refusal to the real-name prompt.
        signIn(true, false);
        assertFalse(activity.myPay.canPlayGame());
        idle();
        assertTrue(dialogMessage().contains("实名"));
    }

    @Test
    public void minorPaymentLimits() {
        start();
        // Prices pair with product ids by index, so coin costs 10 and big costs 50.
        activity.myPay.setPayInfos(new String[]{"coin", "big"}, new String[]{"10", "50"}, null, null);
        // No sign-in has happened, and a price of 50 hits the single-payment limit.
        activity.myPay.startPay("big");
        idle();
        assertTrue(dialogMessage().contains("50"));
        clickOk();
        assertEquals(1, count("onPayFailed: -1"));

        // Raising the stored total to 200 blocks even the 10-price coin through the cumulative
        // limit.
        new Prefs(activity).addCost(200);
        activity.myPay.startPay("coin");
        idle();
        assertTrue(dialogMessage().contains("200"));
        clickOk();
        assertEquals(2, count("onPayFailed: -1"));
        // The first started activity is the sign-in page; nothing after it means no cashier was
        // launched.
        shadowOf(activity).getNextStartedActivityForResult();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void adultPaysBigPriceAtCashier() {
        start();
        signIn(true, true);
        activity.myPay.setPayInfos(new String[]{"big"}, new String[]{"60"}, null, null);
        // A signed-in adult reaches the cashier at price 60. The empty OK result is reported as
        // code 60000 with the cancel message.
        payAndReturn("big");
        assertEquals(1, count("onPayFailed: 60000 订单被取消"));
    }

    @Test
    public void cashierReturnCodes() {
        start();
        shadowOf(activity).getNextStartedActivityForResult();
        activity.myPay.setPayInfos(new String[]{"coin"}, new String[]{"10"}, null, null);
        int queries = count("obtainOwnedPurchases, success");

        // A purchase result of -1 must give the failure message and one more owned-purchases
        // query.
        IapClient.setNextPurchaseResult(-1, null, null);
        payAndReturn("coin");
        assertEquals(1, count("onPayFailed: 60000 订单失败"));
        assertEquals(queries + 1, count("obtainOwnedPurchases, success"));

        // 验签失败：不发货、不消耗
        IapClient.setOwnedPurchases(Arrays.asList(PURCHASE), Arrays.asList("bad"));
        // Both the cashier result and the owned list carry the unverifiable signature "bad", so
        // neither path may deliver.
        IapClient.setNextPurchaseResult(0, PURCHASE, "bad");
        payAndReturn("coin");
        assertEquals(1, count("验签失败"));
        assertEquals(0, count("onPaySuccess"));
        // consumeOwnedPurchase logs its name on success and on failure, so zero means no consume
        // was attempted.
        assertEquals(0, count("consumeOwnedPurchase"));
    }

    @Test
    public void ownedPurchasesGoThroughDelivery() {
        IapClient.setOwnedPurchases(Arrays.asList(PURCHASE, PURCHASE.replace("t1", "t2")), Arrays.asList("a", "b"));
        start();
        assertTrue(count("obtainOwnedPurchases, success") > 0);
        // Each query fails verification for both records, so there are two failures per query; for
        // example, 3 queries give 6.
        assertEquals(2 * count("obtainOwnedPurchases, success"), count("验签失败"));
        assertEquals(0, count("onPaySuccess"));
    }

    @Test
    public void gameEndSendsTheBeginTransaction() {
        start();
        signIn(true, true);
        controller.pause().stop();
        idle();
        assertEquals(1, count("\"traceId\":"));
        String id = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyPay")) {
            if (item.msg.contains("transactionId")) {
                // Takes the text between the "transactionId":" prefix and the last quote. 17 is
                // that prefix's length: 1 + 13 + 1 + 1 + 1 characters.
                id = item.msg.substring(item.msg.indexOf("\"transactionId\":\"") + 17, item.msg.lastIndexOf('"'));
            }
        }
        // The end record must carry the begin record's id as its traceId.
        assertEquals(1, count("{\"traceId\":\"" + id + "\"}"));
    }

    @Test
    public void floatWindowFollowsResumeAndPause() {
        start();
        // Startup shows the float window and sets the init flag, and pausing must undo both.
        assertTrue(BuoyClient.isFloatWindowShown());
        assertTrue(new Prefs(activity).getHasCallInit());
        controller.pause();
        assertFalse(BuoyClient.isFloatWindowShown());
        assertFalse(new Prefs(activity).getHasCallInit());
    }

    @Test
    public void startsWhenTheInitFlagWasLeftSet() {
        // 上次进程没有经过 onPause 就退出了
        new Prefs(RuntimeEnvironment.getApplication()).setHasCallInit(true);
        start();
        // A stale flag must not let a user who has not signed in play.
        assertFalse(activity.myPay.canPlayGame());
    }

    @Test
    public void updateDialogOnlyWithUpgradeInfo() {
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // 登录后再次检查更新
        AppUpdateClient.setUpgradeInfo(new ApkUpgradeInfo("2.0"));
        signIn(true, true);
        assertTrue(dialogMessage().contains("2.0"));
    }

    @Test
    public void rankGoesToListener() {
        start();
        activity.myPay.submitScore(10);
        // Called directly, so the check covers only the forward to onUpdateRank, not PlayFab.
        activity.myPay.onPlayFabUpdateRank(7);
        assertEquals(1, count("onUpdateRank: 7"));
    }

    @Test
    public void savePlayerInfoNeedsThePlayer() {
        start();
        // Before sign-in nothing is saved; the same call after sign-in logs success once the
        // looper runs.
        activity.myPay.savePlayerInfo();
        assertEquals(0, count("save player info successfully"));
        signIn(true, true);
        activity.myPay.savePlayerInfo();
        idle();
        assertEquals(1, count("save player info successfully"));
    }

    @Test
    public void exitAsksFirstAndTimeRulesFinish() {
        start();
        activity.myPay.exitGame();
        idle();
        assertTrue(dialogMessage().contains("退出"));
        assertFalse(activity.isFinishing());
        // okCallback with reason 1 finishes the activity, as reason 0 does later.
        activity.myPay.okCallback(1);
        assertTrue(activity.isFinishing());
        // Pausing clears the init flag before a fresh GameActivity is built.
        controller.pause();
        start();
        activity.myPay.okCallback(0);
        assertTrue(activity.isFinishing());
    }
}
