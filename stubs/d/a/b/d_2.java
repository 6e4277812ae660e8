// Stand-in for Volley's CacheDispatcher: hands each request on to the network queue, as the cache
// keeps no answer fresh (the server marks none cacheable).
package d.a.b;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

public class d_2 extends Thread {

    /** Quit. */
    public volatile boolean f;
    private final BlockingQueue<d.a.b.v.h_2> cacheQueue, networkQueue;

    public d_2(BlockingQueue<d.a.b.v.h_2> cacheQueue, BlockingQueue<d.a.b.v.h_2> networkQueue,
               d.a.b.v.d_2 cache, Handler delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
    }

    @Override
    public void run() {
        while (true) {
            try {
                // Forwards every request with no cache lookup, unlike Volley, which first answers
                // fresh entries from its cache.
                networkQueue.put(cacheQueue.take());
            } catch (InterruptedException e) {
                if (f) {
                    return;
                }
            }
        }
    }
}
