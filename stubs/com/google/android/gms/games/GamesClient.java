// Stand-in for com.google.android.gms.games.GamesClient (Play Games Services v1, not served by
// Maven Central): only the members this app calls. The app was not opened from an invitation.
package com.google.android.gms.games;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesClient {

    GamesClient() {
    }

    /** The activation hint: none, as for an app started from its launcher. */
    public Task<Bundle> getActivationHint() {
        // Always null here; the library gives a hint when the app is opened from an invitation.
        return Tasks.forResult(null);
    }
}
