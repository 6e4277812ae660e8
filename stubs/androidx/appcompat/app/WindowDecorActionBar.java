// Stand-in for AppCompat's window decor action bar: the window's own action bar.
package androidx.appcompat.app;

public class WindowDecorActionBar extends ActionBar {

    private final android.app.ActionBar bar;

    WindowDecorActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    @Override
    public void hide() {
        bar.hide();
    }

    @Override
    public void onDestroy() {
    }
}
