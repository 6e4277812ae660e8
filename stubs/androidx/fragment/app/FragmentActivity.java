// Stand-in for the fragment library's FragmentActivity: an Activity that owns a fragment manager
// and hands its lifecycle, options menu and permission results on to its fragments.
package androidx.fragment.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

public class FragmentActivity extends Activity {

    private final FragmentManager fragments = new FragmentManager(this);

    /** The fragment manager. */
    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /** Invalidates the options menu. */
    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveTo(FragmentManager.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.moveTo(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.moveTo(FragmentManager.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.moveTo(FragmentManager.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.moveTo(FragmentManager.DESTROYED);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        for (Fragment fragment : fragments.added) {
            if (fragment.mHasMenu && !fragment.mHidden) {
                fragment.onCreateOptionsMenu(menu, getMenuInflater());
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        for (Fragment fragment : fragments.added) {
            if (fragment.mHasMenu && !fragment.mHidden && fragment.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every added fragment gets every result with the code unchanged; the library delivers a
        // result only to the fragment that asked.
        for (Fragment fragment : fragments.added) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
