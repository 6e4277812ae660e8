// Stand-in for AppCompat's ActionBar.
package androidx.appcompat.app;

public abstract class ActionBar {

    /** Hides the bar. */
    public abstract void hide();

    /** Drops the bar when another replaces it. */
    public abstract void onDestroy();

    /** Rebuilds the bar's menu; false when the window's menu is to be rebuilt instead. */
    boolean invalidateOptionsMenu() {
        return false;
    }
}
