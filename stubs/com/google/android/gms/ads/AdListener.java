/*
 * Stand-in for the ad network's AdListener: the ad service is not part of this app and is not
 * rebuilt here. It holds only the callbacks that HomeAdListener overrides; each does nothing.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
