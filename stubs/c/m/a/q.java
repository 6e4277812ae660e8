// Stand-in for the fragment library's FragmentPagerAdapter: each page is the view of a fragment, and
// every page follows its host's lifecycle (the behavior argument is not used).
package c.m.a;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class q extends c.y.a.a {

    private final j_2 manager;

    public q(j_2 manager, int behavior) {
        this.manager = manager;
    }

    /** The fragment of a page. */
    public abstract Fragment c(int position);

    @Override
    public Object a(ViewGroup container, int position) {
        Fragment fragment = c(position);
        manager.add(fragment, container);
        return fragment;
    }

    @Override
    public void a(ViewGroup container) {
    }

    @Override
    public void b(ViewGroup container) {
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
    }
}
