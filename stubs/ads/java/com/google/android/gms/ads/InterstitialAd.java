/*
 * Stand-in for the mobile ads SDK's InterstitialAd, which no registry here serves; ad services are
 * not rebuilt. It holds only the members MyInterstitial calls: loading makes no network call and
 * succeeds at once, and show() puts up a plain dialog where the ad would be.
 */
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public final class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        new AlertDialog.Builder(context)
                .setTitle("Interstitial ad")
                .setMessage(adUnitId)
                .setPositiveButton("Close", null)
                .show();
    }
}
