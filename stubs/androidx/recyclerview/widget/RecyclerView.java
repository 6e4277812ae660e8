// Stand-in for the RecyclerView: a linear list (its orientation from the layout) holding one row
// per adapter item, rebuilt whenever the adapter reports a change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    private Adapter adapter;
    private final Runnable rebuild = this::rebuild;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.observers.remove(rebuild);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.observers.add(rebuild);
        }
        rebuild();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Every item gets a fresh holder with viewType 0; the library asks getItemViewType and
            // recycles holders.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter {

        /** Observers of the adapter's data. */
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            // All rows are rebuilt synchronously here; the library only requests a layout and
            // rebinds later.
            mObservable.notifyChanged();
        }
    }

    public static class AdapterDataObservable {

        final List<Runnable> observers = new ArrayList<>();

        /** Notifies a change of the data. */
        public void notifyChanged() {
            for (Runnable observer : new ArrayList<>(observers)) {
                observer.run();
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The adapter position. */
        public final int getAdapterPosition() {
            return position;
        }
    }
}
