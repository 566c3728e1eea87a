/*
 * Keeps HomeActivity in step with its pager: a selected page is passed to handlePageSelected and
 * shown in the counter text, and each scroll frame records the current position.
 */
package net.miretro.phonexwallpaper;

import android.support.v4.view.ViewPager;
import android.util.Log;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeActivity homeActivity;

    PageChangeListener(HomeActivity homeActivity){
        this.homeActivity = homeActivity;
    }

    @Override
    public void onPageSelected(int position) {

        homeActivity.handlePageSelected(position);

        // Positions are zero-based, so the first of five items reads "1 of 5".
        homeActivity.pageCounterText.setText(position + 1 + " of "
                + homeActivity.items.size());

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                           int positionOffsetPixels) {

        // ViewPager reports here the index of the leftmost visible page, so this value changes
        // during a drag before any page is selected.
        homeActivity.currentPosition = position;
        Log.d(HomeActivity.TAG, HomeActivity.LOG_PREFIX + "onPageScrolled >"
                + homeActivity.currentPosition);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
