// Stand-in for the fragment library's DialogFragment: shows the fragment's view in a dialog.
package c.m.a;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

public class c_2 extends Fragment {

    public Dialog dialog;

    /** Shows this fragment in a dialog. */
    public void a(j_2 manager, String tag) {
        manager.add(this, null);
        dialog = new Dialog(g());
        dialog.setContentView(view);
        dialog.show();
    }

    /** Dismisses the dialog and removes this fragment. */
    public void a(boolean allowStateLoss, boolean fromOnDismiss) {
        dialog.dismiss();
        manager.remove(this);
    }
}
