/*
 * Opens a fixed store listing page via FirstActivity.openUrl on click; the address lives only in
 * onClick.
 */
package net.miretro.phonexwallpaper;

import android.view.View;

class KaligrafiWallpapersStoreListener implements View.OnClickListener {

    final FirstActivity activity;

    KaligrafiWallpapersStoreListener(FirstActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        String url = "https://play.google.com/store/apps/details?id=net.example.kaligrafiwallpapers";
        activity.openUrl(url);
    }
}
