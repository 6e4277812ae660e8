// Stand-in for AppCompat's SearchView: the platform's SearchView, with its iconified state kept in
// field R as it opens and closes.
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {

    /** Iconified (closed). */
    public boolean R = true;

    public interface l {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public SearchView(Context context) {
        super(context);
        setOnSearchClickListener(view -> R = false);
        setOnCloseListener(() -> {
            R = true;
            return false;
        });
    }

    public void setOnQueryTextListener(l listener) {
        setOnQueryTextListener(new OnQueryTextListener() {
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
