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
    public final FrameLayout c_4;
    /** Has an action. */
    public boolean t;
    private final View anchor;
    private final int duration;

    private Snackbar(View anchor, CharSequence text, int duration) {
        this.anchor = anchor;
        this.duration = duration;
        c_4 = new FrameLayout(anchor.getContext());
        c_4.setBackgroundColor(Color.DKGRAY);
        SnackbarContentLayout content = new SnackbarContentLayout(anchor.getContext());
        content.message.setText(text);
        c_4.addView(content);
    }

    /** Makes a snackbar. */
    public static Snackbar a(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    /** Shows it. */
    public void f() {
        ViewGroup root = (ViewGroup) anchor.getRootView().findViewById(android.R.id.content);
        root.addView(c_4, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != LENGTH_INDEFINITE) {
            c_4.postDelayed(this::dismiss, duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }

    public void dismiss() {
        if (c_4.getParent() != null) {
            ((ViewGroup) c_4.getParent()).removeView(c_4);
        }
    }
}
