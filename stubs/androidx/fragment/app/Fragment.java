// Stand-in for the fragment library's Fragment: the lifecycle callbacks its manager calls.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    /** Has an options menu. */
    public boolean mHasMenu;
    /** Hidden. */
    public boolean mHidden;

    public FragmentManager manager;
    public View view;
    private FragmentActivity activity;

    /** Attach. */
    public void onAttach(Context context) {
        // getActivity and getContext depend on this, so overrides must call super; the library
        // sets the host outside onAttach.
        activity = (FragmentActivity) context;
    }

    /** Create. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Create the view. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Start. */
    public void onStart() {
    }

    /** Stop. */
    public void onStop() {
    }

    /** Resume. */
    public void onResume() {
    }

    /** Pause. */
    public void onPause() {
    }

    /** Destroy. */
    public void onDestroy() {
    }

    /** Permission results. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** Create the options menu. */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /** Options item selected. */
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /** The activity. */
    public final FragmentActivity getActivity() {
        return activity;
    }

    /** The context. */
    public final Context getContext() {
        return activity;
    }

    /** Added. */
    public final boolean isAdded() {
        return manager != null;
    }
}
