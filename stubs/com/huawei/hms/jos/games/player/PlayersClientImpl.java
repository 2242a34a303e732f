// Stand-in for HMS Core PlayersClientImpl: answers from the signed-in account, fails when there is none.
package com.huawei.hms.jos.games.player;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlayersClientImpl implements PlayersClient {
    private static final int NOT_SIGNED_IN = 2001;
    // transaction id -> time the GAMEBEGIN event was submitted
    private static final Map<String, Long> transactionStarts = new HashMap<String, Long>();

    public Task<Player> getCurrentPlayer() {
        AuthHuaweiId account = HuaweiIdAuthManager.getSignedInAccount();
        if (account == null) {
            return notSignedIn();
        }
        // not a real signature, just text derived from the player id
        String playerSign = Integer.toHexString(account.getPlayerId().hashCode());
        return Task.forResult(new Player(account.getDisplayName(), account.getPlayerId(), account.getLevel(),
                String.valueOf(System.currentTimeMillis()), playerSign));
    }

    @Override
    public Task<String> submitPlayerEvent(String playerId, String eventId, String eventType) {
        if (HuaweiIdAuthManager.getSignedInAccount() == null) {
            return notSignedIn();
        }
        if ("GAMEBEGIN".equals(eventType)) {
            String transactionId = UUID.randomUUID().toString();
            transactionStarts.put(transactionId, System.currentTimeMillis());
            return Task.forResult("{\"transactionId\":\"" + transactionId + "\"}");
        }
        return Task.forResult("{\"traceId\":" + JSONObject.quote(eventId) + "}");
    }

    @Override
    public Task<Void> savePlayerInfo(AppPlayerInfo info) {
        AuthHuaweiId account = HuaweiIdAuthManager.getSignedInAccount();
        if (account == null || !account.getPlayerId().equals(info.playerId)) {
            return notSignedIn();
        }
        // Nothing is uploaded here, unlike the real client.
        return Task.forResult(null);
    }

    @Override
    public Task<PlayerExtraInfo> getPlayerExtraInfo(String transactionId) {
        AuthHuaweiId account = HuaweiIdAuthManager.getSignedInAccount();
        if (account == null) {
            return notSignedIn();
        }
        Long start = transactionStarts.get(transactionId);
        // Play time is measured locally here instead of being fetched from the server, and an
        // unknown id gives 0.
        int minutes = start == null ? 0 : (int) ((System.currentTimeMillis() - start) / 60000);
        return Task.forResult(new PlayerExtraInfo(account.isRealName(), account.isAdult(), account.getPlayerId(), minutes));
    }

    private static <T> Task<T> notSignedIn() {
        return Task.forException(new ApiException(new Status(NOT_SIGNED_IN)));
    }
}
