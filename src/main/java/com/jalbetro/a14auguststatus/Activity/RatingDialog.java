package com.jalbetro.a14auguststatus.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import c.m.a.c_2;

import com.jalbetro.a14auguststatus.R;

public class RatingDialog extends c_2 {

    public RatingListener listener;
    public Context context;
    public ImageView loveButton, angerButton;

    public interface RatingListener {

        void onRate(c_2 dialog);

        void onDismiss(c_2 dialog);

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_rating, container, false);
        angerButton = view.findViewById(R.id.buttonAnger);
        loveButton = view.findViewById(R.id.buttonLove);

        // Both buttons only forward to the host; this class closes nothing itself, so each
        // callback decides what happens to the dialog.
        angerButton.setOnClickListener(view1 -> listener.onDismiss(RatingDialog.this));

        loveButton.setOnClickListener(view12 -> listener.onRate(RatingDialog.this));

        return view;
    }

    @Override
    public void a(Context context) {
        super.a(context);

        try {
            // The host context must implement RatingListener; otherwise attaching throws a
            // ClassCastException whose message starts with the text of g().
            listener = (RatingListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(g().toString() + " must implement RatingListener");
        }

    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        this.context = g();
    }
}
