// Stand-in for ExoPlayer's Util.
package d.d.b.b.h1;

import android.os.Build;

public class e0 {

    /** The SDK level. */
    public static final int a = Build.VERSION.SDK_INT;
}
