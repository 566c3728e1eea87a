/*
 * Forwards clicks to FirstActivity.showDialog, which builds and shows the dialog.
 */
package net.miretro.phonexwallpaper;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {

    final FirstActivity activity;

    ShowDialogClickListener(FirstActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.showDialog();

    }

}
