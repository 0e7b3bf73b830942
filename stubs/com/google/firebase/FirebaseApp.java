// Stand-in for com.google.firebase.FirebaseApp (firebase-common, not served by Maven Central).
// Only the members this program calls. The default app exists once the database instance has
// been taken (FirebaseDatabase.getInstance() asks for it), as in the real library.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FirebaseApp {

    private static final List<FirebaseApp> apps = new ArrayList<>();

    private FirebaseApp() {
    }

    /** The apps created so far: empty until the default app exists. */
    public static List<FirebaseApp> getApps(Context context) {
        synchronized (apps) {
            return new ArrayList<>(apps);
        }
    }

    /** The default app; this stand-in creates it on first request. */
    public static FirebaseApp getInstance() {
        synchronized (apps) {
            // Unlike Firebase, which throws IllegalStateException here if no default app was
            // initialized, this stub never throws.
            if (apps.isEmpty()) {
                apps.add(new FirebaseApp());
            }
            return apps.get(0);
        }
    }
}
