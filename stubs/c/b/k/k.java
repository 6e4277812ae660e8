// Stand-in for the AppCompat delegate: holds the host, its window and its action bar.
package c.b.k;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

public class k {

    /** The host. */
    public Object d_5;
    /** The window. */
    public Window f;
    /** The window's own callback. */
    public Window.Callback g;
    /** The action bar. */
    public a i;
    /** The menu inflater. */
    public MenuInflater j;
    /** The title. */
    public CharSequence k;

    k(Activity activity) {
        d_5 = activity;
        f = activity.getWindow();
        g = f.getCallback();
        k = activity.getTitle();
    }

    /** Makes the window's action bar when the theme has one. */
    public void i() {
        if (i == null && ((Activity) d_5).getActionBar() != null) {
            i = new v(((Activity) d_5).getActionBar());
        }
    }

    /** Invalidates the options menu. */
    public void b() {
        if (i == null || !i.invalidateMenu()) {
            f.invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
        }
    }
}
