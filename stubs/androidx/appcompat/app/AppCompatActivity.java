// Stand-in for AppCompatActivity: a fragment activity with a delegate that owns its action bar.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    private AppCompatDelegateImpl delegate;

    /** The delegate. */
    public AppCompatDelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this);
        }
        return delegate;
    }

    /** The action bar. */
    public ActionBar getSupportActionBar() {
        getDelegate().initWindowDecorActionBar();
        return getDelegate().mActionBar;
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }
}
