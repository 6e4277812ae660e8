// Stand-in for Volley's BasicNetwork: performs a request over its HTTP stack and maps failures to
// Volley's error types.
package d.a.b.v;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import d.a.b.a;
import d.a.b.k;
import d.a.b.m;
import d.a.b.r;
import d.a.b.s;
import d.a.b.u;

public class b_2 {

    private final f_2 stack;

    public b_2(f_2 stack) {
        this.stack = stack;
    }

    /** The body of the answer to a GET of the url. */
    public byte[] a(String url) throws u {
        try {
            HttpURLConnection connection = stack.open(url);
            int status = connection.getResponseCode();
            if (status == 401 || status == 403) {
                throw new a("HTTP " + status);
            }
            if (status >= 500) {
                throw new r("HTTP " + status);
            }
            if (status < 200 || status > 299) {
                // Codes in the 400s other than 401 and 403 end here as the base error, where
                // Volley uses its client-error subtype.
                throw new u("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toByteArray();
            }
        } catch (SocketTimeoutException e) {
            // Thrown at once, whereas Volley's default retry policy first retries a timed-out
            // request once.
            throw new s(e);
        } catch (ConnectException | UnknownHostException | NoRouteToHostException e) {
            throw new m(e);
        } catch (IOException e) {
            throw new k(e);
        }
    }
}
