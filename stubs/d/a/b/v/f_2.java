// Stand-in for Volley's HurlStack: opens an HTTP connection for a url.
package d.a.b.v;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class f_2 {

    /** Volley's default timeout. */
    static final int TIMEOUT_MS = 2500;

    HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        return connection;
    }
}
