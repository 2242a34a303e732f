// Stand-in for HMS Core PlayersClient: player events, player info and anti-addiction details.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;

public interface PlayersClient {
    Task<String> submitPlayerEvent(String playerId, String eventId, String eventType);

    Task<Void> savePlayerInfo(AppPlayerInfo info);

    Task<PlayerExtraInfo> getPlayerExtraInfo(String transactionId);
}
