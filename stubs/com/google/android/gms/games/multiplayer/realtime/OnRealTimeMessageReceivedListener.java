// Stand-in for com.google.android.gms.games.multiplayer.realtime.OnRealTimeMessageReceivedListener
// (Play Games Services v1, not served by Maven Central).
package com.google.android.gms.games.multiplayer.realtime;

public interface OnRealTimeMessageReceivedListener {

    void onRealTimeMessageReceived(RealTimeMessage message);
}
