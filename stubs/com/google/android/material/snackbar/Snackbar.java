// Stand-in for Material's Snackbar: a bar with a message (and an optional action) shown at the
// bottom of the screen that holds the given view, removed when its time is up or it is dismissed.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Snackbar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;

    /** The bar's layout; its child 0 is the content. */
    public final FrameLayout view;
    /** Has an action. */
    public boolean hasAction;
    private final View anchor;
    private final int duration;

    private Snackbar(View anchor, CharSequence text, int duration) {
        this.anchor = anchor;
        this.duration = duration;
        view = new FrameLayout(anchor.getContext());
        view.setBackgroundColor(Color.DKGRAY);
        SnackbarContentLayout content = new SnackbarContentLayout(anchor.getContext());
        content.message.setText(text);
        view.addView(content);
    }

    /** Makes a snackbar. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    /** Shows it. */
    public void show() {
        // Always uses the root's content frame rather than Material's search for the nearest
        // CoordinatorLayout. There is no animation and no manager, so bars shown together overlap
        // instead of the newer replacing the older.
        ViewGroup root = (ViewGroup) anchor.getRootView().findViewById(android.R.id.content);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != LENGTH_INDEFINITE) {
            // Custom millisecond durations fall back to 2750 here, unlike Material.
            view.postDelayed(this::dismiss, duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }

    public void dismiss() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
