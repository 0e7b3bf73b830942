// Stand-in for com.google.android.gms.games.multiplayer.realtime.RealTimeMessage (Play Games
// Services v1, not served by Maven Central): only the members this app calls. The public
// constructor is the stand-in's own, for the room server and for tests.
package com.google.android.gms.games.multiplayer.realtime;

public final class RealTimeMessage {

    private final String senderParticipantId;
    private final byte[] messageData;

    public RealTimeMessage(String senderParticipantId, byte[] messageData) {
        this.senderParticipantId = senderParticipantId;
        this.messageData = messageData;
    }

    public byte[] getMessageData() {
        return messageData;
    }
}
