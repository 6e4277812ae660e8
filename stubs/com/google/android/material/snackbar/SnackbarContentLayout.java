// Stand-in for Material's snackbar content: the message and the action button.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {

    final TextView message;
    private final Button action;

    /**
     * Both views are built here in code, unlike Material, which takes them from its inflated
     * layout.
     */
    public SnackbarContentLayout(Context context) {
        super(context);
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        action = new Button(context);
        action.setVisibility(View.GONE);
        addView(message, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(action);
    }

    public Button getActionView() {
        return action;
    }
}
