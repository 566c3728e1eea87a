package net.miretro.phonexwallpaper;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks for HomeActivity; only c() adds behaviour, the rest defer to AdListener.
 */
class HomeAdListener extends AdListener {

    final HomeActivity homeActivity;

    HomeAdListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }


    @Override
    public void a() {
        super.a();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Called when an ad request fails.
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void c() {
        // Skips super; the activity handles this callback itself.
        homeActivity.handleAdCallback();
    }

    @Override
    public void d() {
        super.d();
    }
}
