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

import c.m.a.e_2;

public class Fragment {

    /** Has an options menu. */
    public boolean D;
    /** Hidden. */
    public boolean z;

    public c.m.a.j_2 manager;
    public View view;
    private e_2 activity;

    /** Attach. */
    public void a(Context context) {
        activity = (e_2) context;
    }

    /** Create. */
    public void b(Bundle savedInstanceState) {
    }

    /** Create the view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Start. */
    public void B() {
    }

    /** Stop. */
    public void C() {
    }

    /** Resume. */
    public void A() {
    }

    /** Pause. */
    public void z() {
    }

    /** Destroy. */
    public void w() {
    }

    /** Permission results. */
    public void a(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** Create the options menu. */
    public void a(Menu menu, MenuInflater inflater) {
    }

    /** Options item selected. */
    public boolean a(MenuItem item) {
        return false;
    }

    /** The activity. */
    public final e_2 g() {
        return activity;
    }

    /** The context. */
    public final Context k() {
        return activity;
    }

    /** Added. */
    public final boolean t() {
        return manager != null;
    }
}
