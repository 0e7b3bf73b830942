// Stand-in for com.google.android.gms.games.Games (Play Games Services v1, not served by Maven
// Central): only the members this app calls. Each Activity that signs in is one device of this
// machine with its own local player ("Player 1", "Player 2", ...); its clients share the rooms of
// this machine (RoomServer).
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Games {

    private Games() {
    }

    public static RealTimeMultiplayerClient getRealTimeMultiplayerClient(Activity activity, GoogleSignInAccount account) {
        // The player here belongs to the activity, not the account; in the library it is the
        // account's signed-in player.
        RoomServer server = RoomServer.of(activity);
        return new RealTimeMultiplayerClient(server, server.player(activity, account));
    }

    public static InvitationsClient getInvitationsClient(Activity activity, GoogleSignInAccount account) {
        RoomServer server = RoomServer.of(activity);
        return new InvitationsClient(server, server.player(activity, account));
    }

    public static PlayersClient getPlayersClient(Activity activity, GoogleSignInAccount account) {
        final Player player = RoomServer.of(activity).player(activity, account);
        return new PlayersClient() {
            @Override
            public Task<Player> getCurrentPlayer() {
                return Tasks.forResult(player);
            }
        };
    }

    public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
        RoomServer.of(activity).player(activity, account);
        return new GamesClient();
    }
}
