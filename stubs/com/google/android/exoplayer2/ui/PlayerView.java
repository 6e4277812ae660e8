// Stand-in for ExoPlayer's PlayerView: the view that keeps the player it shows.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.d.b.b.s0;

public class PlayerView extends FrameLayout {

    public s0 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the player, unlike ExoPlayer's PlayerView, which also binds its video surface
     * and playback controls to it.
     */
    public void setPlayer(s0 player) {
        this.player = player;
    }
}
