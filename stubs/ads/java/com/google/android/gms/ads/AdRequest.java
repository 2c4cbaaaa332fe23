/*
 * Stand-in for the mobile ads SDK's AdRequest (see InterstitialAd here): an empty request.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
