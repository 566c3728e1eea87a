/*
 * Forwards clicks on its view to HomeActivity.handleAction, which holds all the behaviour; this
 * listener keeps no state.
 */
package net.miretro.phonexwallpaper;

import android.view.View;

class HomeActionClickListener implements View.OnClickListener{

    final HomeActivity homeActivity;

    HomeActionClickListener(HomeActivity activity){
        this.homeActivity = activity;
    }

    @Override
    public void onClick(View v) {

        homeActivity.handleAction();

    }
}
