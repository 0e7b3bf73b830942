// Stand-in for com.google.android.gms.games.InvitationsClient (Play Games Services v1, not served
// by Maven Central): only the members this app calls. Invitations are those of the rooms of this
// machine (RoomServer).
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.multiplayer.InvitationCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class InvitationsClient {

    private final RoomServer server;
    private final Player player;

    InvitationsClient(RoomServer server, Player player) {
        this.server = server;
        this.player = player;
    }

    /** The callback hears of invitations to this player's rooms, and of their removal. */
    public Task<Void> registerInvitationCallback(InvitationCallback callback) {
        server.registerInvitationCallback(player, callback);
        return Tasks.forResult(null);
    }

    /** The inbox screen's intent; its result carries the chosen Invitation as extra "invitation". */
    public Task<Intent> getInvitationInboxIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_INVITATIONS"));
    }
}
