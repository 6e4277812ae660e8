// Stand-in for Volley's RequestQueue: requests pass through the cache queue to the network queue,
// are performed by the network dispatchers and their results delivered on the main thread.
package d.a.b;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class o {

    /** The cache queue. */
    public final BlockingQueue<d.a.b.v.h_2> c = new LinkedBlockingQueue<>();
    /** The network queue. */
    public final BlockingQueue<d.a.b.v.h_2> d = new LinkedBlockingQueue<>();
    /** The cache. */
    public final d.a.b.v.d_2 e;
    /** The network. */
    public final d.a.b.v.b_2 f;
    /** Delivery to the main thread. */
    public final Handler g = new Handler(Looper.getMainLooper());
    /** The network dispatchers. */
    public final j_2[] h = new j_2[4];
    /** The cache dispatcher. */
    public d_2 i;

    /**
     * Nothing here creates or starts the dispatchers in h and i, unlike Volley's start().
     */
    public o(d.a.b.v.d_2 cache, d.a.b.v.b_2 network) {
        e = cache;
        f = network;
    }

    /** Adds a request. */
    public d.a.b.v.h_2 a(d.a.b.v.h_2 request) {
        (request.j ? c : d).add(request);
        return request;
    }
}
