// Stand-in for the ViewPager: holds one page per adapter position and shows the current one.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class ViewPager extends FrameLayout {

    public interface j_2 {
        /** Scroll state changed. */
        void a(int state);

        /** Scrolled. */
        void a(int position, float positionOffset, int positionOffsetPixels);

        /** Page selected. */
        void b(int position);
    }

    /** Page change listeners; null until the first is added. */
    public List<j_2> S;
    private c.y.a.a adapter;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(c.y.a.a adapter) {
        this.adapter = adapter;
        adapter.a(this);
        for (int i = 0; i < adapter.a(); i++) {
            adapter.a(this, i);
        }
        adapter.b(this);
        showCurrent();
    }

    public c.y.a.a getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Turns to a page. */
    public void a(int item, boolean smoothScroll) {
        if (item == current || item < 0 || item >= adapter.a()) {
            return;
        }
        current = item;
        showCurrent();
        if (S != null) {
            for (j_2 listener : S) {
                listener.a(item, 0f, 0);
                listener.b(item);
            }
        }
    }

    private void showCurrent() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == current ? View.VISIBLE : View.GONE);
        }
    }
}
