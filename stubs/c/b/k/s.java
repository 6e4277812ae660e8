// Stand-in for AppCompat's toolbar action bar: a Toolbar in the layout serves as the action bar,
// its title and menu filled through the window callback.
package c.b.k;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class s extends a {

    /** The callback the window gets. */
    public final Window.Callback c_4;
    private final Toolbar toolbar;
    private final Runnable menuInvalidator = this::fillMenu;

    public s(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        this.toolbar = toolbar;
        this.c_4 = callback;
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(item -> callback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
    }

    private void fillMenu() {
        Menu menu = toolbar.getMenu();
        menu.clear();
        if (c_4.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)) {
            c_4.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        }
    }

    @Override
    public void e() {
        toolbar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void g() {
        toolbar.removeCallbacks(menuInvalidator);
    }

    @Override
    boolean invalidateMenu() {
        toolbar.removeCallbacks(menuInvalidator);
        toolbar.post(menuInvalidator);
        return true;
    }
}
