// Stand-in for com.google.android.gms.games.Player (Play Games Services, not served by Maven
// Central): only the members this app calls.
package com.google.android.gms.games;

public class Player {

    private final String playerId;
    private final String displayName;

    Player(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
