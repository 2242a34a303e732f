/*
 * Sends leaderboard scores, player statistics, user data and purchase events to PlayFab. Every
 * request runs as a blocking call on one single-thread executor, starting with the custom-ID login
 * that the constructor queues, so requests run in submission order after login. failed() logs each
 * error and tells a task whether to stop. Login stores playFabId, which callers and the rank
 * lookup read. submitScore is the only method that passes a result back, handing the player's
 * position to UpdateInterface on the UI thread.
 */
package com.garrino.game.base;

import android.app.Activity;

import com.garrino.game.mypay.Debug;
import com.playfab.PlayFabClientAPI;
import com.playfab.PlayFabClientModels;
import com.playfab.PlayFabErrors;
import com.playfab.PlayFabSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * PlayFab：排行榜、玩家数据、支付事件
 */
public class MyPlayFab {
    /**
     * Assigned to the global PlayFabSettings.TitleId in the constructor, before the login task is
     * queued.
     */
    private static final String TITLE_ID = "PLAYFAB_TITLE_ID";
    /**
     * The score upload and the rank lookup share this one statistic name, so the rank reflects the
     * uploaded value.
     */
    private static final String SCORE_STATISTIC = "score";

    private Activity activity;
    private UpdateInterface listener;
    // 登录成功前为 ""，MyPay 轮询它
    private volatile String playFabId = "";
    // 单线程执行，登录总在后面的请求之前完成
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public MyPlayFab(Activity activity, UpdateInterface listener, String uid) {
        this.activity = activity;
        this.listener = listener;
        // This is a static setting, so the most recently constructed instance decides the title
        // for every PlayFab call in the process.
        PlayFabSettings.TitleId = TITLE_ID;

        PlayFabClientModels.LoginWithCustomIDRequest request = new PlayFabClientModels.LoginWithCustomIDRequest();
        request.CustomId = uid;
        // With CreateAccount set, an unknown uid gets a new account instead of a login error.
        request.CreateAccount = true;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                PlayFabErrors.PlayFabResult<PlayFabClientModels.LoginResult> result = PlayFabClientAPI.LoginWithCustomID(request);
                if (failed("login", result)) {
                    return;
                }
                // Only reached on success. After a failed login the id stays empty for the life of
                // this object, because login is only attempted in the constructor.
                playFabId = result.Result.PlayFabId;
                Debug.print("PlayFab login success: " + playFabId);
            }
        });
    }

    public String getPlayFabId() {
        return playFabId;
    }

    // 上传分数，再取玩家排名
    public void submitScore(int score) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                PlayFabClientModels.StatisticUpdate update = new PlayFabClientModels.StatisticUpdate();
                update.StatisticName = SCORE_STATISTIC;
                update.Value = score;
                PlayFabClientModels.UpdatePlayerStatisticsRequest request = new PlayFabClientModels.UpdatePlayerStatisticsRequest();
                request.Statistics = new ArrayList<>();
                request.Statistics.add(update);
                // A failed upload ends the task, so no rank is fetched for a score the server may
                // not hold.
                if (failed("submitScore", PlayFabClientAPI.UpdatePlayerStatistics(request))) {
                    return;
                }

                PlayFabClientModels.GetLeaderboardAroundPlayerRequest rankRequest = new PlayFabClientModels.GetLeaderboardAroundPlayerRequest();
                rankRequest.StatisticName = SCORE_STATISTIC;
                rankRequest.MaxResultsCount = 1;
                // Read on the executor after the login task has finished; it is empty if login
                // failed.
                rankRequest.PlayFabId = playFabId;
                PlayFabErrors.PlayFabResult<PlayFabClientModels.GetLeaderboardAroundPlayerResult> result = PlayFabClientAPI.GetLeaderboardAroundPlayer(rankRequest);
                if (failed("getRank", result)) {
                    return;
                }
                if (result.Result.Leaderboard.isEmpty()) {
                    Debug.print("PlayFab getRank: player not on leaderboard");
                    return;
                }
                // 只取一条，即玩家自己
                int rank = result.Result.Leaderboard.get(0).Position;
                // Posted to the UI thread so the listener never runs on the executor thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPlayFabUpdateRank(rank);
                    }
                });
            }
        });
    }

    // 以玩家统计值上传
    public void setPlayerGameData(HashMap<String, Integer> data) {
        // The map is read when the task runs, not at call time, so later changes by the caller can
        // still be sent. An empty map sends an empty statistics list.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                PlayFabClientModels.UpdatePlayerStatisticsRequest request = new PlayFabClientModels.UpdatePlayerStatisticsRequest();
                request.Statistics = new ArrayList<>();
                for (Map.Entry<String, Integer> entry : data.entrySet()) {
                    PlayFabClientModels.StatisticUpdate update = new PlayFabClientModels.StatisticUpdate();
                    update.StatisticName = entry.getKey();
                    update.Value = entry.getValue();
                    request.Statistics.add(update);
                }
                failed("setPlayerGameData", PlayFabClientAPI.UpdatePlayerStatistics(request));
            }
        });
    }

    // 以玩家数据上传
    public void setPlayerUserData(HashMap<String, String> data) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                PlayFabClientModels.UpdateUserDataRequest request = new PlayFabClientModels.UpdateUserDataRequest();
                request.Data = data;
                failed("setPlayerUserData", PlayFabClientAPI.UpdateUserData(request));
            }
        });
    }

    /**
     * Logs a start_pay event. Like the other two event methods, it only builds the body and defers
     * to writeEvent.
     */
    public void startPay(String productId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("product_id", productId);
        writeEvent("start_pay", body);
    }

    public void payForPurchase(String market, String orderId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("market", market);
        body.put("order_id", orderId);
        writeEvent("pay_for_purchase", body);
    }

    public void confirmPurchase(String orderId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("order_id", orderId);
        writeEvent("confirm_purchase", body);
    }

    /**
     * Queued behind login on the same executor, so events are written in call order.
     */
    private void writeEvent(String eventName, HashMap<String, Object> body) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                PlayFabClientModels.WriteClientPlayerEventRequest request = new PlayFabClientModels.WriteClientPlayerEventRequest();
                request.EventName = eventName;
                request.Body = body;
                failed(eventName, PlayFabClientAPI.WritePlayerEvent(request));
            }
        });
    }

    // 失败时打日志；同步接口出异常时返回 null
    private boolean failed(String what, PlayFabErrors.PlayFabResult<?> result) {
        if (result == null) {
            Debug.print("PlayFab " + what + " failed: exception");
            return true;
        }
        // Returns true for either kind of failure, and callers use that to end their task early.
        if (result.Error != null) {
            Debug.print("PlayFab " + what + " failed: " + result.Error.errorMessage);
            return true;
        }
        return false;
    }

    /**
     * Implemented by the owner to receive the player's leaderboard position from submitScore.
     */
    public interface UpdateInterface {
        void onPlayFabUpdateRank(int rank);
    }
}
