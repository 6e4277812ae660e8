/*
 * Abstract base for a pager's adapter. Subclasses give the page count, create the page object for
 * a position and destroy it again, and take startUpdate and finishUpdate calls on the container
 * that holds the pages. Titles are optional.
 */
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class PagerAdapter {

	/**
	 * Created once per instance and never reassigned, so every observer registers on the same
	 * object.
	 */
	public final DataSetObservable mObservable = new DataSetObservable();

	public abstract int getCount();

	/** Creates the page for a position. */
	public abstract Object instantiateItem(final ViewGroup container, final int position);

	/** The title of a page. */
	public CharSequence getPageTitle(final int position) {
		// Null by default, so a page has no title unless a subclass overrides this.
		return null;
	}

	public abstract void startUpdate(final ViewGroup container);

	public abstract void finishUpdate(final ViewGroup container);

	public abstract void destroyItem(final ViewGroup container, final int position, final Object object);

	public void registerDataSetObserver(final DataSetObserver observer) {
		synchronized (this) {
		}
	}
}
