// Stand-in for com.google.android.gms.games.RealTimeMultiplayerClient (Play Games Services v1, not
// served by Maven Central): only the members this app calls. Rooms are those of this machine
// (RoomServer): two devices (activities) that create auto-match rooms share one room, and each
// reliable message reaches the other participant's message listener on the main looper.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RealTimeMultiplayerClient {

    /** Told on the main looper when a reliable message was delivered. */
    public interface ReliableMessageSentCallback {
        void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId);
    }

    private final RoomServer server;
    private final Player player;

    RealTimeMultiplayerClient(RoomServer server, Player player) {
        this.server = server;
        this.player = player;
    }

    /** Creates a room, or with auto-match criteria joins a waiting auto-match room. */
    public Task<Void> create(RoomConfig config) {
        server.create(player, config);
        return Tasks.forResult(null);
    }

    /** Joins the room of the config's invitation; fails for an unknown invitation. */
    public Task<Void> join(RoomConfig config) {
        if (!server.join(player, config)) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR)));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> leave(RoomConfig config, String roomId) {
        server.leave(player, config, roomId);
        return Tasks.forResult(null);
    }

    /** The result is the message's token; fails when this player or the recipient is not in the room. */
    public Task<Integer> sendReliableMessage(byte[] messageData, String roomId, String recipientParticipantId,
                                             ReliableMessageSentCallback callback) {
        int tokenId = server.sendReliableMessage(player, messageData, roomId, recipientParticipantId, callback);
        if (tokenId < 0) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR)));
        }
        return Tasks.forResult(tokenId);
    }

    /** The waiting room screen's intent; it returns RESULT_OK once the game may start. */
    public Task<Intent> getWaitingRoomIntent(Room room, int minParticipantsToStart) {
        // The room and minimum count are ignored here; the library's intent carries them to its
        // waiting room screen.
        return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_REAL_TIME_WAITING_ROOM"));
    }

    /**
     * The opponent picker's intent; its result carries the chosen player ids as extra "players"
     * and the auto-match counts as "min_automatch_players" / "max_automatch_players".
     */
    public Task<Intent> getSelectOpponentsIntent(int minPlayers, int maxPlayers, boolean allowAutomatch) {
        // The player counts and allowAutomatch are ignored here, unlike the library's intent.
        return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_SELECT_OPPONENTS"));
    }
}
