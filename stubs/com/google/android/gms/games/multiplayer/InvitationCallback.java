// Stand-in for com.google.android.gms.games.multiplayer.InvitationCallback (Play Games Services v1,
// not served by Maven Central).
package com.google.android.gms.games.multiplayer;

public abstract class InvitationCallback {

    public abstract void onInvitationReceived(Invitation invitation);

    public abstract void onInvitationRemoved(String invitationId);
}
