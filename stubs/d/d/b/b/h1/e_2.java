// Stand-in for ExoPlayer's Assertions.
package d.d.b.b.h1;

import android.os.Looper;

public class e_2 {

    /** Fails unless called on the main thread. */
    public static void a(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
