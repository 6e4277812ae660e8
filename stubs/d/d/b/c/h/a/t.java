// Stand-in for the ad service's logger.
package d.d.b.c.h.a;

import android.util.Log;

public class t {

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void k(String message) {
        Log.i("Ads", message);
    }
}
