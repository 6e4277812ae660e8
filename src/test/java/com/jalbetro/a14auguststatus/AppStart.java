/*
 * Starts the main activity against the sample video server and prints a text picture of the screen
 * rather than asserting anything. It waits until the home list has rows and the search view
 * exists. Then it writes the toolbar title with a search marker, every tab with the selected one
 * in brackets, and every home row's caption. The Sample rule must run first so the app reads the
 * server's list address.
 */
package com.jalbetro.a14auguststatus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetro.a14auguststatus.Activity.MainActivityTabs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.ui.HomeFragment;

/** The start: the video server over the sample folder, then the main screen, printed. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Rule
    public final Sample sample = new Sample();

    @Test
    public void start() {
        MainActivityTabs activity = Robolectric.buildActivity(MainActivityTabs.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.fragment_rv_video_thumbnail);
        // The Sample rule sets searchView to null before each test, so a non-null value here was
        // set by this activity's home screen.
        Waits.until(() -> list.getChildCount() > 0 && HomeFragment.searchView != null);

        StringBuilder screen = new StringBuilder("Toolbar: ").append(activity.toolbar.getTitle())
                .append(activity.toolbar.getMenu().findItem(R.id.action_search) != null ? "  [search]" : "")
                .append("\nTabs:");
        for (int i = 0; i < activity.tabLayout.getChildCount(); i++) {
            View tab = activity.tabLayout.getChildAt(i);
            // Each tab is read as a TextView, and the selected one is wrapped, giving for example
            // "  [Home]  Downloads".
            screen.append(tab.isSelected() ? "  [" : "  ").append(((TextView) tab).getText())
                    .append(tab.isSelected() ? "]" : "");
        }
        screen.append("\nHome list:");
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is a ViewGroup whose caption view holds the video title.
            screen.append("\n  ").append(((TextView) ((ViewGroup) list.getChildAt(i))
                    .findViewById(R.id.tv_video_caption)).getText());
        }
        System.out.println(screen);
    }
}
