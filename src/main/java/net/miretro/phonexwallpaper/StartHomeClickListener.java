/*
 * Launches HomeActivity from FirstActivity on click and then finishes FirstActivity.
 */
package net.miretro.phonexwallpaper;

import android.content.Intent;
import android.view.View;

class StartHomeClickListener implements View.OnClickListener {

    final FirstActivity activity;

    StartHomeClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, HomeActivity.class));

        // Finishing here keeps Back from HomeActivity from returning to this screen.
        activity.finish();

    }

}
