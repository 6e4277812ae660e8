// Stand-in for AppCompat's SearchView: the platform's SearchView, with its iconified state kept in
// field mIconified as it opens and closes.
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {

    /** Iconified (closed). */
    public boolean mIconified = true;

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public SearchView(Context context) {
        super(context);
        // These listeners alone update mIconified, so setting others stops it changing, unlike
        // AppCompat, which always tracks it.
        setOnSearchClickListener(view -> mIconified = false);
        setOnCloseListener(() -> {
            mIconified = true;
            return false;
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.onQueryTextSubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.onQueryTextChange(newText);
            }
        });
    }
}
