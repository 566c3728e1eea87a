/*
 * Closes the dialog and then finishes FirstActivity, so picking this dialog button leaves the
 * screen entirely.
 */
package net.miretro.phonexwallpaper;

import android.content.DialogInterface;

class DismissFinishDialogListener implements DialogInterface.OnClickListener {
    final FirstActivity activity;

    DismissFinishDialogListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // The dialog is dismissed first so it does not outlive the activity's window.
        activity.finish();

    }

}
