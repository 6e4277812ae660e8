// Stand-in for the AppCompat delegate: holds the host, its window and its action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

public class AppCompatDelegateImpl {

    /** The host. */
    public Object mHost;
    /** The window. */
    public Window mWindow;
    /** The window's own callback. */
    public Window.Callback mAppCompatWindowCallback;
    /** The action bar. */
    public ActionBar mActionBar;
    /** The menu inflater. */
    public MenuInflater mMenuInflater;
    /** The title. */
    public CharSequence mTitle;

    AppCompatDelegateImpl(Activity activity) {
        mHost = activity;
        mWindow = activity.getWindow();
        mAppCompatWindowCallback = mWindow.getCallback();
        mTitle = activity.getTitle();
    }

    /** Makes the window's action bar when the theme has one. */
    public void initWindowDecorActionBar() {
        // Wraps the platform action bar when there is one; AppCompat follows its theme's
        // windowActionBar and builds the bar in its own decor.
        if (mActionBar == null && ((Activity) mHost).getActionBar() != null) {
            mActionBar = new WindowDecorActionBar(((Activity) mHost).getActionBar());
        }
    }

    /** Invalidates the options menu. */
    public void invalidateOptionsMenu() {
        if (mActionBar == null || !mActionBar.invalidateOptionsMenu()) {
            mWindow.invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
        }
    }
}
