// Stand-in for ExoPlayer's DataSource.
package d.d.b.b.g1;

import java.io.IOException;

public interface i_2 {

    interface a {
        i_2 a();
    }

    /** Opens; the length when known, else -1. */
    long a(k dataSpec) throws IOException;

    /** Reads; -1 at the end. */
    int a(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
