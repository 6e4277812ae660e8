// Stand-in for the fragment library's FragmentManager: adds fragments (pages of a pager, dialogs),
// creates their views and moves them through their host's lifecycle.
package c.m.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class j_2 {

    static final int DESTROYED = 0, CREATED = 1, STARTED = 2, RESUMED = 3;

    final e_2 host;
    final List<Fragment> added = new ArrayList<>();
    private int state = CREATED;

    j_2(e_2 host) {
        this.host = host;
    }

    /** Attaches and creates the fragment, adds its view to the container (if any) and brings it to the host's state. */
    View add(Fragment fragment, ViewGroup container) {
        added.add(fragment);
        fragment.manager = this;
        fragment.a(host);
        fragment.b(null);
        View view = fragment.a(LayoutInflater.from(host), container, null);
        fragment.view = view;
        if (container != null && view != null) {
            container.addView(view);
        }
        move(fragment, CREATED, state);
        return view;
    }

    /** Takes the fragment down to destroyed and forgets it. */
    void remove(Fragment fragment) {
        if (added.remove(fragment)) {
            move(fragment, state, DESTROYED);
            fragment.manager = null;
        }
    }

    void moveTo(int newState) {
        for (Fragment fragment : new ArrayList<>(added)) {
            move(fragment, state, newState);
        }
        state = newState;
    }

    private static void move(Fragment fragment, int from, int to) {
        for (int s = from; s < to; s++) {
            if (s == CREATED) fragment.B();
            else if (s == STARTED) fragment.A();
        }
        for (int s = from; s > to; s--) {
            if (s == RESUMED) fragment.z();
            else if (s == STARTED) fragment.C();
            else if (s == CREATED) fragment.w();
        }
    }
}
