/*
 * Opens a fixed store listing page through FirstActivity.openUrl when the view is clicked, holding
 * no state of its own.
 */
package net.miretro.phonexwallpaper;

import android.view.View;

class KaligrafiStoreListener implements View.OnClickListener {

    final FirstActivity activity;

    KaligrafiStoreListener(FirstActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        String url = "https://play.google.com/store/apps/details?id=net.example.kaligrafiwallpapers";
        activity.openUrl(url);
    }
}
