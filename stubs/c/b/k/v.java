// Stand-in for AppCompat's window decor action bar: the window's own action bar.
package c.b.k;

import android.app.ActionBar;

public class v extends a {

    private final ActionBar bar;

    v(ActionBar bar) {
        this.bar = bar;
    }

    @Override
    public void e() {
        bar.hide();
    }

    @Override
    public void g() {
    }
}
