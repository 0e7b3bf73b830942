// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, not served by Maven
// Central): only the members this app calls.
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * Keeps nothing from the builder, unlike the SDK.
     */
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
