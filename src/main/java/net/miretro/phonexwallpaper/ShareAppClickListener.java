/*
 * Opens NetworkUtil.shareUrl through FirstActivity.openUrl when clicked; the address is held in
 * NetworkUtil.
 */
package net.miretro.phonexwallpaper;

import android.view.View;

class ShareAppClickListener implements View.OnClickListener {

    final FirstActivity firstActivity;

    ShareAppClickListener(FirstActivity activity) {
        this.firstActivity = activity;
    }

    @Override
    public void onClick(View v) {

        firstActivity.openUrl(NetworkUtil.shareUrl);

    }

}
