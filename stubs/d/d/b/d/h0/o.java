// Stand-in for Material's snackbar action click: runs the action, then dismisses the snackbar.
package d.d.b.d.h0;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class o implements View.OnClickListener {

    private final Snackbar snackbar;
    private final View.OnClickListener action;

    public o(Snackbar snackbar, View.OnClickListener action) {
        this.snackbar = snackbar;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.onClick(view);
        // Callbacks get a manual dismiss event here, not Material's action event.
        snackbar.dismiss();
    }
}
