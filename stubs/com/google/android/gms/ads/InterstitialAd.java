/*
 * Stand-in for the ad network's InterstitialAd: with no ad network, loadAd() reports a load at once
 * through the listener's onAdLoaded(), and show() only writes a log line.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Takes no AdRequest, unlike the library's loadAd(AdRequest).
     */
    public void loadAd() {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void show() {
        Log.i("InterstitialAd", "no ad network: nothing to show");
    }
}
