// Stand-in for Volley's NetworkDispatcher: performs requests from the network queue and delivers
// the body or the error on the main thread.
package d.a.b;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

public class j_2 extends Thread {

    /** Quit. */
    public volatile boolean f;
    private final BlockingQueue<d.a.b.v.h_2> queue;
    private final d.a.b.v.b_2 network;
    private final Handler delivery;

    public j_2(BlockingQueue<d.a.b.v.h_2> queue, d.a.b.v.b_2 network, d.a.b.v.d_2 cache, Handler delivery) {
        this.queue = queue;
        this.network = network;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            d.a.b.v.h_2 request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (f) {
                    return;
                }
                continue;
            }
            try {
                // There is no cancel check or cache write here, unlike Volley's dispatcher, and
                // the raw body goes straight to the request.
                byte[] body = network.a(request.url);
                delivery.post(() -> request.deliver(body));
            } catch (u error) {
                delivery.post(() -> request.deliverError(error));
            }
        }
    }
}
