// Stand-in for com.google.android.gms.games.GamesSignInClient (Play Games Services v2, not served by
// Maven Central): only the members this app calls. Tasks are the served Play services Tasks API.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesSignInClient {

    GamesSignInClient() {
    }

    public Task<AuthenticationResult> isAuthenticated() {
        return Tasks.forResult(new AuthenticationResult(PlayGames.signedIn));
    }

    /** Signs the local player in. */
    public Task<AuthenticationResult> signIn() {
        // Always succeeds at once, unlike the SDK, whose sign-in may fail.
        PlayGames.signedIn = true;
        return Tasks.forResult(new AuthenticationResult(true));
    }
}
