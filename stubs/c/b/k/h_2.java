// Stand-in for AppCompatActivity: a fragment activity with a delegate that owns its action bar.
package c.b.k;

import androidx.fragment.app.FragmentActivity;

public class h_2 extends FragmentActivity {

    private k delegate;

    /** The delegate. */
    public k i() {
        if (delegate == null) {
            delegate = new k(this);
        }
        return delegate;
    }

    /** The action bar. */
    public a j() {
        i().i();
        return i().i;
    }

    @Override
    public void invalidateOptionsMenu() {
        i().b();
    }
}
