/*
 * When the dialog button is picked, closes the dialog and opens NetworkUtil.dialogUrl in whichever
 * app handles ACTION_VIEW for it.
 */
package net.miretro.phonexwallpaper;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenUriDialogListener implements DialogInterface.OnClickListener {

    final FirstActivity firstActivity;

    OpenUriDialogListener(FirstActivity activity) {
        this.firstActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(NetworkUtil.dialogUrl));
        // If no installed app can handle the Uri, startActivity throws ActivityNotFoundException.
        firstActivity.startActivity(intent);
    }

}
