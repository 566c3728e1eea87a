package net.miretro.phonexwallpaper;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks for HomeActivity; only onAdLoaded() adds behaviour, the rest defer to AdListener.
 */
class HomeAdListener extends AdListener {

    final HomeActivity homeActivity;

    HomeAdListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }


    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Called when an ad request fails.
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        // Skips super; the activity handles this callback itself.
        homeActivity.handleAdCallback();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
