// Stand-in for AppCompat's toolbar action bar: a Toolbar in the layout serves as the action bar,
// its title and menu filled through the window callback.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class ToolbarActionBar extends ActionBar {

    /** The callback the window gets. */
    public final Window.Callback mWindowCallback;
    private final Toolbar toolbar;
    private final Runnable menuInvalidator = this::fillMenu;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        this.toolbar = toolbar;
        this.mWindowCallback = callback;
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(item -> callback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
    }

    private void fillMenu() {
        Menu menu = toolbar.getMenu();
        menu.clear();
        if (mWindowCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)) {
            mWindowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        }
    }

    @Override
    public void hide() {
        toolbar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onDestroy() {
        toolbar.removeCallbacks(menuInvalidator);
    }

    @Override
    boolean invalidateOptionsMenu() {
        toolbar.removeCallbacks(menuInvalidator);
        // Uses post where AppCompat uses postOnAnimation; in both, the removeCallbacks before it
        // makes repeated calls refill only once.
        toolbar.post(menuInvalidator);
        return true;
    }
}
