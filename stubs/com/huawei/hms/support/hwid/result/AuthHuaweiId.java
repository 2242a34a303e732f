// Stand-in for HMS Core AuthHuaweiId: the signed-in Huawei account.
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
    private final String displayName;
    private final String playerId;
    private final int level;
    private final boolean adult;
    private final boolean realName;

    public AuthHuaweiId(String displayName, String playerId, int level, boolean adult, boolean realName) {
        this.displayName = displayName;
        this.playerId = playerId;
        this.level = level;
        this.adult = adult;
        this.realName = realName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public int getLevel() {
        return level;
    }

    public boolean isAdult() {
        return adult;
    }

    public boolean isRealName() {
        return realName;
    }
}
