package com.lorvolor.nok.freemusicarchive.Model;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's interstitial ad. One ad is loaded when this is made; showing it loads the next one.
 */
public class MyInterstitial {

    private InterstitialAd interstitialAd;

    public MyInterstitial(Context context) {
        interstitialAd = new InterstitialAd(context);
        // The ad network's published test unit.
        interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
