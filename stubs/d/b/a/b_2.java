// Stand-in for Glide: the image loader, fetching and decoding images off the main thread.
package d.b.a;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b_2 {

    private static b_2 instance;
    final ExecutorService executor = Executors.newFixedThreadPool(2);

    /** The request manager for a context. */
    public static j_2 b(Context context) {
        synchronized (b_2.class) {
            if (instance == null) {
                instance = new b_2();
            }
        }
        // Returns a new manager on every call, not bound to any lifecycle, unlike Glide.
        return new j_2(instance, context);
    }
}
