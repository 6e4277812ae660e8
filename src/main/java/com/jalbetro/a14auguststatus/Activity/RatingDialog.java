/*
 * Shows a two-button rating prompt and forwards each click to the hosting activity: the love
 * button calls onRate and the anger button calls onDismiss. The host is bound as the listener in
 * onAttach, which the fragment lifecycle runs before onCreateView, so the listener is set by the
 * time the click handlers are attached. Closing the dialog is left to the listener.
 */
package com.jalbetro.a14auguststatus.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.jalbetro.a14auguststatus.R;

public class RatingDialog extends DialogFragment {

    /**
     * Set from the host context in onAttach.
     */
    public RatingListener listener;
    /**
     * Holds the activity from getActivity() once onCreate runs.
     */
    public Context context;
    public ImageView loveButton, angerButton;

    public interface RatingListener {

        void onRate(DialogFragment dialog);

        void onDismiss(DialogFragment dialog);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_rating, container, false);
        angerButton = view.findViewById(R.id.buttonAnger);
        loveButton = view.findViewById(R.id.buttonLove);

        // Each click passes this dialog so the host can dismiss it.
        angerButton.setOnClickListener(view1 -> listener.onDismiss(RatingDialog.this));

        loveButton.setOnClickListener(view12 -> listener.onRate(RatingDialog.this));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host context must implement RatingListener; otherwise attaching throws a
            // ClassCastException whose message starts with the text of getActivity().
            listener = (RatingListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement RatingListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
    }
}
