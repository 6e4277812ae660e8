// Stand-in for Volley's StringRequest: a GET whose body is delivered as a string.
package d.a.b.v;

import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import d.a.b.u;

public class h_2 {

    public final String url;
    /** Should cache: true sends it through the cache queue. */
    public boolean j = true;
    private final Consumer<String> listener;
    private final Consumer<u> errorListener;

    public h_2(String url, Consumer<String> listener, Consumer<u> errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public void deliver(byte[] body) {
        // Always decodes as UTF-8, whereas Volley's string request uses the response charset, with
        // ISO-8859-1 as the default.
        listener.accept(new String(body, StandardCharsets.UTF_8));
    }

    public void deliverError(u error) {
        errorListener.accept(error);
    }
}
