/*
 * Receives ViewPager page-change events for a listener bound to a MainActivityTabs instance at
 * construction, and takes no action on them.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.jalbetro.a14auguststatus.Activity.MainActivityTabs;

/**
 * All three page callbacks are empty, so page changes do nothing here.
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainActivityTabs mainTabs;

    /**
     * The reference is stored as given; null is not rejected here.
     */
    public TabPageChangeListener(final MainActivityTabs mainTabs) {
        this.mainTabs = mainTabs;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The position is the zero-based index of the newly selected page.
     */
    @Override
    public void onPageSelected(int position) {

    }
}
