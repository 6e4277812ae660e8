// Stand-in for the fragment library's FragmentActivity: an Activity that owns a fragment manager
// and hands its lifecycle, options menu and permission results on to its fragments.
package c.m.a;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

public class e_2 extends Activity {

    private final j_2 fragments = new j_2(this);

    /** The fragment manager. */
    public j_2 g() {
        return fragments;
    }

    /** Invalidates the options menu. */
    public void h() {
        invalidateOptionsMenu();
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveTo(j_2.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.moveTo(j_2.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.moveTo(j_2.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.moveTo(j_2.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.moveTo(j_2.DESTROYED);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        for (Fragment fragment : fragments.added) {
            if (fragment.D && !fragment.z) {
                fragment.a(menu, getMenuInflater());
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        for (Fragment fragment : fragments.added) {
            if (fragment.D && !fragment.z && fragment.a(item)) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : fragments.added) {
            fragment.a(requestCode, permissions, grantResults);
        }
    }
}
