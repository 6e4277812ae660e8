// Stand-in for the fragment library's DialogFragment: shows the fragment's view in a dialog.
package androidx.fragment.app;

import android.app.Dialog;

public class DialogFragment extends Fragment {

    public Dialog dialog;

    /** Shows this fragment in a dialog. */
    public void show(FragmentManager manager, String tag) {
        // Adds at once and ignores tag; the library commits a transaction that runs later.
        manager.add(this, null);
        dialog = new Dialog(getActivity());
        dialog.setContentView(view);
        dialog.show();
    }

    /** Dismisses the dialog and removes this fragment. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        dialog.dismiss();
        manager.remove(this);
    }
}
