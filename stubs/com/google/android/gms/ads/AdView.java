// Stand-in for the ad service's banner view: serves blank ads and keeps the state it was put in.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    /** loaded, paused, resumed or destroyed; null before the first load. */
    public String state;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad. */
    public void a(d.d.b.c.a.e_2 request) {
        // Only records a state string and fetches or draws nothing, unlike the Mobile Ads banner,
        // which loads over the network and notifies its listener.
        state = "loaded";
    }

    /** Destroys. */
    public void a() {
        state = "destroyed";
    }

    /** Pauses. */
    public void b() {
        state = "paused";
    }

    /** Resumes. */
    public void c() {
        state = "resumed";
    }
}
