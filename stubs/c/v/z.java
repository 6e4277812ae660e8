// Stand-in for ExoPlayerFactory.
package c.v;

import android.content.Context;

import d.d.b.b.s0;

public class z {

    /** A new player. */
    public static s0 a(Context context, d.d.b.b.e1.d_2 trackSelector) {
        return new s0(context);
    }
}
