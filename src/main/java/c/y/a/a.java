package c.y.a;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class a {

	/**
	 * Created once per instance and never reassigned, so every observer registers on the same
	 * object.
	 */
	public final DataSetObservable a_5 = new DataSetObservable();

	public abstract int a();

	/** Creates the page for a position. */
	public abstract Object a(final ViewGroup container, final int position);

	/** The title of a page. */
	public CharSequence a(final int position) {
		return null;
	}

	public abstract void a(final ViewGroup container);

	public abstract void b(final ViewGroup container);

	public abstract void a(final ViewGroup container, final int position, final Object object);

	public void a(final DataSetObserver observer) {
		synchronized (this) {
		}
	}
}
