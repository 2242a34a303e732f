/*
 * Hosts the game. onCreate builds MyPay for the channel string "huawei" and MyMob, passing this
 * activity as both the pay listener and the video listener. MyMob only receives resume, pause and
 * destroy; start, stop, restart, new intents and activity results go to MyPay alone. The listener
 * methods only log through Debug, and the tests count those lines.
 */
package com.garrino.game.mypay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garrino.game.base.MyPayListener;
import com.garrino.game.base.MyVideoListener;
import com.garrino.game.base.User;

/**
 * 游戏主界面：创建 MyPay、MyMob 并转发生命周期
 */
public class GameActivity extends Activity implements MyPayListener, MyVideoListener {
    MyPay myPay;
    MyMob myMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myPay = new MyPay(this, this, "huawei");
        myMob = new MyMob(this, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        myPay.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        myPay.onResume();
        myMob.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        myPay.onPause();
        myMob.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        myPay.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        myPay.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        myPay.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myMob.onDestroy();
        myPay.onDestroy();
    }

    /**
     * Sign-in results (request code 3000) and cashier results (1002) reach MyPay through here, as
     * MyPayTest drives them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        myPay.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPaySuccess(String productId) {
        Debug.print("onPaySuccess: " + productId);
    }

    @Override
    public void onPayFailed(int code, String msg) {
        // MyPayTest counts the text "onPayFailed: <code>", for example code -1 when a payment is
        // refused before the cashier opens.
        Debug.print("onPayFailed: " + code + " " + msg);
    }

    @Override
    public void onUpdateRank(int rank) {
        Debug.print("onUpdateRank: " + rank);
    }

    @Override
    public void onUserInfo(User user) {
        // Logs the display name, so a signed-in user named Tom appears as "onUserInfo: Tom".
        Debug.print("onUserInfo: " + user.userName);
    }

    @Override
    public void onVideoReward() {
        Debug.print("onVideoReward");
    }
}
