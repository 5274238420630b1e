/* Stand-in for Huawei Mobile Services, written from this project's callers, not from Huawei's code. */
package com.huawei.hms.jos.games.player;

public class Player {

    private final String playerId;
    private final String openId;
    private final String signTs = String.valueOf(System.currentTimeMillis());

    public Player(String playerId, String openId) {
        this.playerId = playerId;
        this.openId = openId;
    }

    public String getSignTs() {
        return signTs;
    }

    public String getPlayerId() {
        return playerId;
    }

    /**
     * Fixed at 1 here, unlike the real player's level.
     */
    public int getLevel() {
        return 1;
    }

    /**
     * Plain text here, not a server-issued signature.
     */
    public String getPlayerSign() {
        return "sign:" + playerId + ":" + signTs;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOpenIdSign() {
        return "sign:" + openId + ":" + signTs;
    }

    public String getAccessToken() {
        return "token:" + openId + ":" + signTs;
    }
}
