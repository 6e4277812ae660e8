/*
 * Finds a TextView whose text exactly equals a given string by walking down from the activity's
 * decor view. Hidden branches are skipped.
 */
package com.jalbetro.a14auguststatus;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Looks for a text shown on an activity's screen. */
final class Screen {

    static boolean shows(Activity activity, String text) {
        return find(activity, text) != null;
    }

    static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search in child order that returns the first match. A view that is not VISIBLE
     * hides its whole subtree, so gone or invisible snackbars never match.
     */
    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
