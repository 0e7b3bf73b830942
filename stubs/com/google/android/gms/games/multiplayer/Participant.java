// Stand-in for com.google.android.gms.games.multiplayer.Participant (Play Games Services v1, not
// served by Maven Central): only the members this app calls. The public constructor is the
// stand-in's own, for the room server and for tests.
package com.google.android.gms.games.multiplayer;

import android.net.Uri;

public class Participant {

    private final String participantId;
    private final String displayName;

    public Participant(String participantId, String displayName) {
        this.participantId = participantId;
        this.displayName = displayName;
    }

    public String getParticipantId() {
        return participantId;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** No avatar image: null, as for a player without one. */
    public Uri getIconImageUri() {
        return null;
    }
}
