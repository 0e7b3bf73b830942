// Stand-in for com.google.android.gms.games.PlayGames (Play Games Services v2, not served by Maven
// Central): only the members this app calls. It reports a signed-in local player; the static
// setTestSignedIn switch is for tests only (not an SDK member).
package com.google.android.gms.games;

import android.app.Activity;

public final class PlayGames {

    static boolean signedIn = true;
    static final Player localPlayer = new Player("g01234567890123456789", "Local Player");

    private PlayGames() {
    }

    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        return new GamesSignInClient();
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient();
    }

    /** Test switch: false reports the player as signed out until signIn() or this switch signs in. */
    public static void setTestSignedIn(boolean isSignedIn) {
        signedIn = isSignedIn;
    }
}
