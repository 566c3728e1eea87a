/*
 * Moves the HomeActivity pager one page back, with the index chosen by HomeActivity.getItem(-1).
 */
package net.miretro.phonexwallpaper;

import android.view.View;

class PreviousPageClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    PreviousPageClickListener(HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onClick(View v) {

        int previous = homeActivity.getItem(-1);

        // true makes the pager scroll smoothly to the target page.
        homeActivity.viewPager.setCurrentItem(previous, true);

    }

}
