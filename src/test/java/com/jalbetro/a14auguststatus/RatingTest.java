/*
 * Robolectric tests of what the back button does on the main activity. It closes an open search
 * first. It asks for a rating once two or more videos have been watched. Otherwise it leaves at
 * once. The counts are written to the same shared preferences the app reads, and the rating answer
 * is saved as hasRated.
 */
package com.jalbetro.a14auguststatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jalbetro.a14auguststatus.Activity.MainActivityTabs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.ui.HomeFragment;
import server.VideoServer;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    /**
     * This is the preferences file the app reads for the watched count and the rating flag.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("com.jalbetro.a14auguststatus.SHARED_PREFS", Context.MODE_PRIVATE);
    @Rule
    public final Sample sample = new Sample();
    private MainActivityTabs activity;

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivityTabs.class).setup().get();
        // The test waits until the home screen is up so back-press handling starts from the normal
        // state.
        Waits.until(() -> HomeFragment.searchView != null);
    }

    private Dialog backToThePrompt() {
        // commit() writes synchronously, so onBackPressed sees 2 watched videos, which is enough
        // for the prompt.
        prefs.edit().putInt("videosWatched", 2).commit();
        activity.onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertFalse(activity.isFinishing());
        return prompt;
    }

    @Test
    public void afterTwoVideosBackAsksForARatingAndLoveOpensTheStore() {
        Dialog prompt = backToThePrompt();
        prompt.findViewById(R.id.buttonLove).performClick();
        assertFalse(prompt.isShowing());
        // Love shows a toast, opens the store page for the app's package and records hasRated.
        assertEquals("Give 5 stars and good review!", ShadowToast.getTextOfLatestToast());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.jalbetro.a14auguststatus", store.getDataString());
        assertTrue(prefs.getBoolean("hasRated", false));

        // Once rated, back leaves at once with no second prompt.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void angerClosesThePromptAndLeaves() {
        Dialog prompt = backToThePrompt();
        // Anger closes the prompt and leaves without saving a rating.
        prompt.findViewById(R.id.buttonAnger).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fewerThanTwoVideosLeaveAtOnce() {
        prefs.edit().putInt("videosWatched", 1).commit();
        activity.onBackPressed();
        // With one video watched no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesAnOpenSearchFirst() {
        // When the search is expanded, back only collapses it and the activity stays open.
        HomeFragment.searchView.setIconified(false);
        assertFalse(HomeFragment.searchView.mIconified);
        activity.onBackPressed();
        assertTrue(HomeFragment.searchView.mIconified);
        assertFalse(activity.isFinishing());
    }
}
