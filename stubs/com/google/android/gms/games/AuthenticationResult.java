// Stand-in for com.google.android.gms.games.AuthenticationResult (Play Games Services v2, not served
// by Maven Central).
package com.google.android.gms.games;

public class AuthenticationResult {

    private final boolean authenticated;

    AuthenticationResult(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }
}
