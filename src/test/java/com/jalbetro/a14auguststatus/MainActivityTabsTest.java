/*
 * Robolectric tests of the main activity's frame: the toolbar, the two tabs and the pager they
 * drive, and the banner ads on the list screens. Tab clicks and the home screen's button must
 * leave exactly one tab selected and one page visible. Each ad's state string follows the activity
 * controller through pause, resume and destroy.
 */
package com.jalbetro.a14auguststatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.jalbetro.a14auguststatus.Activity.MainActivityTabs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import app.ui.TabPageChangeListener;
import app.ui.HomeFragment;
import server.VideoServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTabsTest {

    @Rule
    public final Sample sample = new Sample();

    @Test
    public void startShowsTheTabsAndTurnsThePages() {
        MainActivityTabs activity = Robolectric.buildActivity(MainActivityTabs.class).setup().get();
        // The test waits until the home fragment has set the static search view before checking
        // the toolbar menu.
        Waits.until(() -> HomeFragment.searchView != null);
        assertEquals("14 August Status", activity.toolbar.getTitle().toString());
        assertNotNull(activity.toolbar.getMenu().findItem(R.id.action_search));
        assertEquals("Home", ((TextView) activity.tabLayout.getChildAt(0)).getText().toString());
        assertEquals("Downloads", ((TextView) activity.tabLayout.getChildAt(1)).getText().toString());
        // The pager's listener list must include a TabPageChangeListener.
        assertTrue(activity.viewPager.mOnPageChangeListeners.stream().anyMatch(l -> l instanceof TabPageChangeListener));
        assertPage(activity, 0);

        activity.tabLayout.getChildAt(1).performClick();
        assertPage(activity, 1);

        activity.tabLayout.getChildAt(0).performClick();
        // The button on the home page jumps to the Downloads page.
        activity.findViewById(R.id.btn_goto_downloads).performClick();
        assertPage(activity, 1);
    }

    /**
     * Checks that the current item is the given page and that, for both tabs, only that tab is
     * selected and only that pager child is visible. For example, page 1 means tab 1 is selected
     * and child 0 is not visible.
     */
    private static void assertPage(MainActivityTabs activity, int page) {
        assertEquals(page, activity.viewPager.getCurrentItem());
        for (int i = 0; i < 2; i++) {
            assertEquals(i == page, activity.tabLayout.getChildAt(i).isSelected());
            assertEquals(i == page, activity.viewPager.getChildAt(i).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void bannerAdsFollowTheActivityLifecycle() {
        ActivityController<MainActivityTabs> controller = Robolectric.buildActivity(MainActivityTabs.class).setup();
        MainActivityTabs activity = controller.get();
        // There are three banners, two on the video list screen and one on the downloads screen.
        // All must follow the same lifecycle.
        AdView[] ads = {activity.findViewById(R.id.fragment_adViewBannerVideoListScreen),
                activity.findViewById(R.id.fragment_adViewBannerVideoListScreenTop),
                activity.findViewById(R.id.fragment_adViewBannerDownloadedVideoListScreen)};
        assertStates(ads, "resumed");
        controller.pause();
        assertStates(ads, "paused");
        controller.resume();
        assertStates(ads, "resumed");
        // A full teardown must leave each banner "destroyed", not just paused.
        controller.pause().stop().destroy();
        assertStates(ads, "destroyed");
    }

    /**
     * Each ad keeps its last lifecycle step as a plain string.
     */
    private static void assertStates(AdView[] ads, String state) {
        for (AdView ad : ads) {
            assertEquals(state, ad.state);
        }
    }
}
