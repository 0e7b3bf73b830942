// Part of the stand-in for Play Games Services v1 real-time multiplayer (not served by Maven
// Central). Not a class of the library: it plays the Play Games servers for the devices of this
// machine. Each Activity that signs in is one device with its own player; one server per
// Application holds the rooms, so each Robolectric test starts with none. Room callbacks,
// invitations and messages are delivered on the main looper, as the library delivers them.
package com.google.android.gms.games;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.InvitationCallback;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.OnRealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateCallback;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps rooms in memory, one server per Application, instead of on remote servers. With no
 * invitees and auto-match criteria, create seats the player in the first unconnected auto-match
 * room it is not already in. Otherwise it opens a room sized 1 + invitees + max_automatch_players.
 * join seats a player by invitation id. Once the seats reach the room's size, connectWhenFull
 * tells each seat of the others. Callbacks are posted to the main looper after the synchronized
 * state change. One counter, lastId, numbers invitations, rooms, participants and message tokens.
 * For example, a room with two invitees and no criteria connects at its third seat.
 */
final class RoomServer {

    private static final int STATUS_OK = 0;

    private static final Map<Application, RoomServer> SERVERS = new WeakHashMap<>();

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Map<Activity, Player> players = new WeakHashMap<>();
    private final Map<String, InvitationCallback> invitationCallbacks = new HashMap<>();
    private final List<OpenRoom> rooms = new ArrayList<>();
    private int playerCount;
    private int lastId;

    /** One participant of a room: its player and the callbacks of the config it came with. */
    private static final class Seat {
        final Player player;
        final Participant participant;
        final RoomConfig config;

        Seat(Player player, Participant participant, RoomConfig config) {
            this.player = player;
            this.participant = participant;
            this.config = config;
        }
    }

    private static final class OpenRoom {
        final Room room;
        final int size;
        final boolean autoMatch;
        final String invitationId;
        final List<Seat> seats = new ArrayList<>();
        boolean connected;

        OpenRoom(Room room, int size, boolean autoMatch, String invitationId) {
            this.room = room;
            this.size = size;
            this.autoMatch = autoMatch;
            this.invitationId = invitationId;
        }

        Seat seatOf(Player player) {
            for (Seat seat : seats) {
                if (seat.player == player) {
                    return seat;
                }
            }
            return null;
        }
    }

    private RoomServer() {
    }

    static synchronized RoomServer of(Activity activity) {
        Application application = activity.getApplication();
        RoomServer server = SERVERS.get(application);
        if (server == null) {
            server = new RoomServer();
            SERVERS.put(application, server);
        }
        return server;
    }

    /** The local player of the device (activity); the library rejects a null account. */
    synchronized Player player(Activity activity, GoogleSignInAccount account) {
        if (account == null) {
            throw new NullPointerException("GoogleSignInAccount must not be null");
        }
        Player player = players.get(activity);
        if (player == null) {
            playerCount++;
            player = new Player("player_" + playerCount, "Player " + playerCount);
            players.put(activity, player);
        }
        return player;
    }

    synchronized void registerInvitationCallback(Player player, InvitationCallback callback) {
        invitationCallbacks.put(player.getPlayerId(), callback);
    }

    synchronized void create(Player player, RoomConfig config) {
        Bundle criteria = config.getAutoMatchCriteria();
        String[] invitedPlayerIds = config.getInvitedPlayerIds();
        OpenRoom open = null;
        if (invitedPlayerIds.length == 0 && criteria != null) {
            for (OpenRoom candidate : rooms) {
                if (candidate.autoMatch && !candidate.connected && candidate.seatOf(player) == null) {
                    open = candidate;
                    break;
                }
            }
        }
        if (open == null) {
            int autoMatchPlayers = criteria == null ? 0 : criteria.getInt("max_automatch_players");
            String invitationId = invitedPlayerIds.length == 0 ? null : "invitation_" + (++lastId);
            open = new OpenRoom(new Room("room_" + (++lastId)), 1 + invitedPlayerIds.length + autoMatchPlayers,
                    criteria != null, invitationId);
            rooms.add(open);
        }
        final Room room = open.room;
        final RoomUpdateCallback roomCallback = sit(open, player, config).config.getRoomUpdateCallback();
        final RoomStatusUpdateCallback statusCallback = config.getRoomStatusUpdateCallback();
        // A participant gets its id here only when it joins, so the invited are named by player id.
        final List<String> invited = Arrays.asList(invitedPlayerIds);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                roomCallback.onRoomCreated(STATUS_OK, room);
                if (statusCallback != null && !invited.isEmpty()) {
                    statusCallback.onPeerInvitedToRoom(room, invited);
                }
            }
        });
        for (String invitedPlayerId : invitedPlayerIds) {
            final InvitationCallback invitationCallback = invitationCallbacks.get(invitedPlayerId);
            if (invitationCallback != null) {
                final Invitation invitation = new Invitation(open.invitationId);
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        invitationCallback.onInvitationReceived(invitation);
                    }
                });
            }
        }
        connectWhenFull(open);
    }

    synchronized boolean join(Player player, RoomConfig config) {
        final String invitationId = config.getInvitationId();
        OpenRoom open = null;
        for (OpenRoom candidate : rooms) {
            if (invitationId != null && invitationId.equals(candidate.invitationId) && !candidate.connected
                    && candidate.seatOf(player) == null) {
                open = candidate;
            }
        }
        if (open == null) {
            return false;
        }
        final Room room = open.room;
        final RoomUpdateCallback roomCallback = sit(open, player, config).config.getRoomUpdateCallback();
        final InvitationCallback invitationCallback = invitationCallbacks.get(player.getPlayerId());
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (invitationCallback != null) {
                    invitationCallback.onInvitationRemoved(invitationId);
                }
                roomCallback.onJoinedRoom(STATUS_OK, room);
            }
        });
        connectWhenFull(open);
        return true;
    }

    synchronized void leave(Player player, RoomConfig config, final String roomId) {
        OpenRoom open = roomById(roomId);
        Seat leaving = open == null ? null : open.seatOf(player);
        if (leaving != null) {
            open.seats.remove(leaving);
            final Room room = open.room;
            final List<String> left = Collections.singletonList(leaving.participant.getParticipantId());
            for (Seat seat : open.seats) {
                final RoomStatusUpdateCallback statusCallback = seat.config.getRoomStatusUpdateCallback();
                if (statusCallback != null) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            statusCallback.onPeerLeft(room, left);
                            statusCallback.onPeersDisconnected(room, left);
                        }
                    });
                }
            }
            if (open.seats.isEmpty()) {
                rooms.remove(open);
            }
        }
        final RoomUpdateCallback roomCallback = config == null ? null : config.getRoomUpdateCallback();
        if (roomCallback != null) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    roomCallback.onLeftRoom(STATUS_OK, roomId);
                }
            });
        }
    }

    /** The message's token, or -1 when the sender or the recipient is not in the room. */
    synchronized int sendReliableMessage(Player player, byte[] messageData, String roomId,
                                         final String recipientParticipantId,
                                         final RealTimeMultiplayerClient.ReliableMessageSentCallback callback) {
        OpenRoom open = roomById(roomId);
        Seat sender = open == null ? null : open.seatOf(player);
        Seat recipient = null;
        if (sender != null) {
            for (Seat seat : open.seats) {
                if (seat.participant.getParticipantId().equals(recipientParticipantId)) {
                    recipient = seat;
                }
            }
        }
        if (recipient == null) {
            return -1;
        }
        final int tokenId = ++lastId;
        // The data is copied when sent, as it would be on the network: later changes of the
        // sender's array do not reach the recipient.
        final RealTimeMessage message = new RealTimeMessage(sender.participant.getParticipantId(), messageData.clone());
        final OnRealTimeMessageReceivedListener listener = recipient.config.getOnMessageReceivedListener();
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRealTimeMessageReceived(message);
                }
                if (callback != null) {
                    callback.onRealTimeMessageSent(STATUS_OK, tokenId, recipientParticipantId);
                }
            }
        });
        return tokenId;
    }

    private Seat sit(OpenRoom open, Player player, RoomConfig config) {
        Participant participant = new Participant("p_" + (++lastId), player.getDisplayName());
        open.room.addParticipant(player.getPlayerId(), participant);
        Seat seat = new Seat(player, participant, config);
        open.seats.add(seat);
        return seat;
    }

    /** A full room connects: every participant hears of the others and of the connection. */
    private void connectWhenFull(OpenRoom open) {
        if (open.seats.size() < open.size) {
            return;
        }
        open.connected = true;
        final Room room = open.room;
        for (Seat seat : open.seats) {
            final List<String> others = new ArrayList<>();
            for (Seat other : open.seats) {
                if (other != seat) {
                    others.add(other.participant.getParticipantId());
                }
            }
            final RoomStatusUpdateCallback statusCallback = seat.config.getRoomStatusUpdateCallback();
            final RoomUpdateCallback roomCallback = seat.config.getRoomUpdateCallback();
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (statusCallback != null) {
                        statusCallback.onPeerJoined(room, others);
                        statusCallback.onConnectedToRoom(room);
                        statusCallback.onPeersConnected(room, others);
                    }
                    roomCallback.onRoomConnected(STATUS_OK, room);
                }
            });
        }
    }

    private OpenRoom roomById(String roomId) {
        for (OpenRoom open : rooms) {
            if (open.room.getRoomId().equals(roomId)) {
                return open;
            }
        }
        return null;
    }
}
