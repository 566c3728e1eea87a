/*
 * Moves the HomeActivity pager one page forward; the target index comes from
 * HomeActivity.getItem(+1).
 */
package net.miretro.phonexwallpaper;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {

    final HomeActivity homeActivity;

    NextPageClickListener(HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onClick(View v) {

        int next = homeActivity.getItem(+1);

        // Passing true animates the move rather than jumping straight to the page.
        homeActivity.viewPager.setCurrentItem(next, true);

    }

}
