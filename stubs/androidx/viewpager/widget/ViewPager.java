// Stand-in for the ViewPager: holds one page per adapter position and shows the current one.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        /** Scroll state changed. */
        void onPageScrollStateChanged(int state);

        /** Scrolled. */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        /** Page selected. */
        void onPageSelected(int position);
    }

    /** Page change listeners; null until the first is added. */
    public List<OnPageChangeListener> mOnPageChangeListeners;
    private PagerAdapter adapter;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.startUpdate(this);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Creates every page now; the library creates only pages within its offscreen limit of
            // the current one.
            adapter.instantiateItem(this, i);
        }
        adapter.finishUpdate(this);
        showCurrent();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Turns to a page. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Out-of-range items are ignored; the library clamps them to the first or last page.
        if (item == current || item < 0 || item >= adapter.getCount()) {
            return;
        }
        current = item;
        showCurrent();
        if (mOnPageChangeListeners != null) {
            for (OnPageChangeListener listener : mOnPageChangeListeners) {
                listener.onPageScrolled(item, 0f, 0);
                listener.onPageSelected(item);
            }
        }
    }

    private void showCurrent() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == current ? View.VISIBLE : View.GONE);
        }
    }
}
