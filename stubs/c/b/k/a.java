// Stand-in for AppCompat's ActionBar.
package c.b.k;

public abstract class a {

    /** Hides the bar. */
    public abstract void e();

    /** Drops the bar when another replaces it. */
    public abstract void g();

    /** Rebuilds the bar's menu; false when the window's menu is to be rebuilt instead. */
    boolean invalidateMenu() {
        return false;
    }
}
