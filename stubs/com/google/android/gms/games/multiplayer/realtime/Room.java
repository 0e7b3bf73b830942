// Stand-in for com.google.android.gms.games.multiplayer.realtime.Room (Play Games Services v1, not
// served by Maven Central): only the members this app calls. The public constructor and
// addParticipant are the stand-in's own, for the room server and for tests.
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Room {

    private final String roomId;
    private final ArrayList<Participant> participants = new ArrayList<>();
    private final Map<String, String> participantIdsByPlayerId = new HashMap<>();

    public Room(String roomId) {
        this.roomId = roomId;
    }

    /** Stand-in only: the participant that the player with this id is in this room. */
    public void addParticipant(String playerId, Participant participant) {
        participants.add(participant);
        participantIdsByPlayerId.put(playerId, participant.getParticipantId());
    }

    public String getRoomId() {
        return roomId;
    }

    /** The participants in the order they entered the room (the same list for every participant). */
    public ArrayList<Participant> getParticipants() {
        return new ArrayList<>(participants);
    }

    /** The participant id of the player with this id in this room, or null. */
    public String getParticipantId(String playerId) {
        return participantIdsByPlayerId.get(playerId);
    }
}
