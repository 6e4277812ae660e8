/*
 * Hosts a two-tab screen (Home and Downloads) under a toolbar installed as the action bar, and
 * puts a rating prompt in front of leaving. onCreate sets up the toolbar bar, the pager and its
 * tabs. onBackPressed first collapses HomeFragment's shared search view, then either finishes or
 * shows RatingDialog, whose buttons call back into onRate and onDismiss here. The rated state is
 * written through VideoUtils and read from this package's shared preferences.
 */
package com.jalbetro.a14auguststatus.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.jalbetro.a14auguststatus.R;
import com.google.android.material.tabs.TabLayout;

import app.videos.VideoUtils;
import app.ui.DownloadsFragment;
import app.ui.HomeFragment;
import app.ui.TabPagerAdapter;
import app.ui.TabPageChangeListener;
import d.d.b.c.h.a.ck2;

import java.util.ArrayList;

public class MainActivityTabs extends AppCompatActivity implements RatingDialog.RatingListener {
    /**
     * View fields looked up in onCreate; they stay null until it runs.
     */
    public Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public void onRate(DialogFragment dialog) {
        // The dialog is closed from here because RatingDialog's buttons only call the listener and
        // never dismiss it themselves.
        dialog.dismissInternal(false, false);
        Toast.makeText(this, "Give 5 stars and good review!", Toast.LENGTH_SHORT).show();

        // The market: URI targets the store app for this package; the flags open it in its own
        // task and keep it out of history.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
            VideoUtils.setHasRated(this, this.getPackageName(), true);
        } catch (ActivityNotFoundException e) {
            // If no app handles market: links, the same listing opens over http instead; either
            // way the app is marked as rated so the prompt stops.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
            VideoUtils.setHasRated(this, this.getPackageName(), true);
        }
    }

    @Override
    public void onDismiss(DialogFragment dialog) {
        dialog.dismissInternal(false, false);
        // Declining closes the activity, which completes the back press that opened the dialog.
        finish();
    }

    @Override
    public void onBackPressed() {
        // an expanded search view is collapsed first
        if (!HomeFragment.searchView.mIconified) {
            HomeFragment.searchView.setIconified(true);
            HomeFragment.searchView.clearFocus();
            return;
        }

        // The prompt shows only after at least two watched videos with no stored hasRated flag: 1
        // watched finishes at once, while 3 watched with hasRated false shows the dialog instead
        // of exiting.
        String packageName = getPackageName();
        int videosWatched = VideoUtils.getVideosWatched(this, packageName);

        if (videosWatched >= 2
                && !getSharedPreferences(packageName + ".SHARED_PREFS", Context.MODE_PRIVATE).getBoolean("hasRated", false)) {
            RatingDialog ratingDialog = new RatingDialog();
            ratingDialog.show(getSupportFragmentManager(), "ratingDialog");

        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tabs);
        toolbar = findViewById(R.id.toolbar);
        // install the toolbar as this activity's action bar
        AppCompatDelegateImpl delegate = getDelegate();
        if (delegate.mHost instanceof Activity) {
            // initWindowDecorActionBar runs first so mActionBar holds the window's own bar, if
            // any, before it is checked and replaced.
            delegate.initWindowDecorActionBar();
            ActionBar actionBar = delegate.mActionBar;
            // Fail fast when the current bar is the window's; the message gives the required theme
            // settings.
            if (actionBar instanceof WindowDecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // Clearing the cached menu inflater and destroying the old bar keeps either from being
            // reused with the new one.
            delegate.mMenuInflater = null;
            if (actionBar != null) {
                actionBar.onDestroy();
            }
            Window.Callback callback;
            // With no toolbar in the layout, the bar is cleared and the window callback reverts to
            // delegate.mAppCompatWindowCallback.
            if (toolbar != null) {
                Object host = delegate.mHost;
                // The toolbar bar takes the activity title when the host is an Activity, else the
                // delegate's stored title, and wraps the app-compat window callback.
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.mTitle, delegate.mAppCompatWindowCallback);
                delegate.mActionBar = toolbarActionBar;
                callback = toolbarActionBar.mWindowCallback;
            } else {
                delegate.mActionBar = null;
                callback = delegate.mAppCompatWindowCallback;
            }
            // The window must send its events to the chosen callback, and invalidating rebuilds
            // the options menu against the new bar.
            delegate.mWindow.setCallback(callback);
            delegate.invalidateOptionsMenu();
        }
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // Fragments and titles are parallel lists, with index 0 for Home and 1 for Downloads, so
        // each pair of adds must stay in the same order.
        final TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        HomeFragment homeFragment = new HomeFragment();
        tabPagerAdapter.fragments.add(homeFragment);
        tabPagerAdapter.titles.add("Home");

        DownloadsFragment downloadsFragment = new DownloadsFragment();
        tabPagerAdapter.fragments.add(downloadsFragment);
        tabPagerAdapter.titles.add("Downloads");
        viewPager.setAdapter(tabPagerAdapter);
        // register the page change listener
        TabPageChangeListener pageChangeListener = new TabPageChangeListener(this);
        // The pager's listener list may still be null before the first listener is added, so it is
        // created here.
        if (viewPager.mOnPageChangeListeners == null) {
            viewPager.mOnPageChangeListeners = new ArrayList<>();
        }
        viewPager.mOnPageChangeListeners.add(pageChangeListener);
        // This runs after setAdapter so the tab layout is linked to a pager that already has both
        // pages.
        tabLayout.setupWithViewPager(viewPager);

        // The admob_app_id string resource is passed, with this activity and null, to ck2.b().a.
        String appId =getString(R.string.admob_app_id);

        ck2.b().a(this,appId,null);


    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
