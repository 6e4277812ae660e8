package app.ui;

import androidx.fragment.app.Fragment;

import c.m.a.j_2;
import c.m.a.q;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends q {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(j_2 fragmentManager) {
        // 1: only the current fragment is resumed
        super(fragmentManager, 1);
    }

    /**
     * @return the number of pages to display
     */
    @Override
    public int a() {
        // The page count follows the fragments list only; titles is not read here.
        return fragments.size();
    }

    @Override
    public Fragment c(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence a(int position) {
        return titles.get(position);
    }
}
