// Stand-in for com.google.android.gms.ads.AdError (Google Mobile Ads SDK, not served by Maven
// Central). The app reads none of its members.
package com.google.android.gms.ads;

public class AdError {

    /**
     * All arguments are dropped, unlike the SDK's getters.
     */
    public AdError(int code, String message, String domain) {
    }
}
