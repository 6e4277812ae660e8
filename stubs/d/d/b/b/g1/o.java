// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory: its sources read a url over HTTP.
package d.d.b.b.g1;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class o implements i_2.a {

    private final String userAgent;

    public o(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public i_2 a() {
        return new i_2() {
            HttpURLConnection connection;
            InputStream in;

            @Override
            public long a(k dataSpec) throws IOException {
                // Sets no connect or read timeout, unlike ExoPlayer's 8000 ms defaults.
                connection = (HttpURLConnection) new URL(dataSpec.uri.toString()).openConnection();
                connection.setRequestProperty("User-Agent", userAgent);
                int status = connection.getResponseCode();
                if (status < 200 || status > 299) {
                    // A plain IOException, not ExoPlayer's invalid-response-code subtype.
                    throw new IOException("Response code: " + status);
                }
                in = connection.getInputStream();
                return connection.getContentLengthLong();
            }

            @Override
            public int a(byte[] buffer, int offset, int length) throws IOException {
                return in.read(buffer, offset, length);
            }

            @Override
            public void close() throws IOException {
                if (in != null) in.close();
                if (connection != null) connection.disconnect();
            }
        };
    }
}
