// Stand-in for the fragment library's FragmentManager: adds fragments (pages of a pager, dialogs),
// creates their views and moves them through their host's lifecycle.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    static final int DESTROYED = 0, CREATED = 1, STARTED = 2, RESUMED = 3;

    final FragmentActivity host;
    final List<Fragment> added = new ArrayList<>();
    private int state = CREATED;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** Attaches and creates the fragment, adds its view to the container (if any) and brings it to the host's state. */
    View add(Fragment fragment, ViewGroup container) {
        added.add(fragment);
        fragment.manager = this;
        fragment.onAttach(host);
        // savedInstanceState is always null, even on recreation, unlike the library.
        fragment.onCreate(null);
        View view = fragment.onCreateView(LayoutInflater.from(host), container, null);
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

    /**
     * Only start, resume, pause, stop and destroy are called; the library also calls
     * onViewCreated, onDestroyView and onDetach.
     */
    private static void move(Fragment fragment, int from, int to) {
        for (int s = from; s < to; s++) {
            if (s == CREATED) fragment.onStart();
            else if (s == STARTED) fragment.onResume();
        }
        for (int s = from; s > to; s--) {
            if (s == RESUMED) fragment.onPause();
            else if (s == STARTED) fragment.onStop();
            else if (s == CREATED) fragment.onDestroy();
        }
    }
}
