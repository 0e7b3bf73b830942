// Stand-in for com.google.android.gms.games.PlayGamesSdk (Play Games Services v2, not served by
// Maven Central): only the members this app calls.
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk {

    private PlayGamesSdk() {
    }

    /**
     * An empty body: nothing is set up here, unlike the SDK's initialize.
     */
    public static void initialize(Context context) {
    }
}
