// Stand-in for com.google.android.gms.games.PlayersClient (Play Games Services, not served by Maven
// Central): only the members this app calls.
package com.google.android.gms.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlayersClient {

    PlayersClient() {
    }

    /** The signed-in local player; fails with SIGN_IN_REQUIRED while signed out. */
    public Task<Player> getCurrentPlayer() {
        if (!PlayGames.signedIn) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        return Tasks.forResult(PlayGames.localPlayer);
    }
}
