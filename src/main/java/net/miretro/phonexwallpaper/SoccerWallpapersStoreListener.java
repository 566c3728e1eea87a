/*
 * Opens a fixed store listing page through FirstActivity.openUrl whenever the attached view is
 * clicked.
 */
package net.miretro.phonexwallpaper;

import android.view.View;

class SoccerWallpapersStoreListener implements View.OnClickListener {

    final FirstActivity activity;

    SoccerWallpapersStoreListener(FirstActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        String url = "https://play.google.com/store/apps/details?id=net.example.soccerwallpapers";
        activity.openUrl(url);
    }
}
