// Stand-in for ExoPlayer's FileDataSource: reads a local file.
package d.d.b.b.g1;

import android.net.Uri;

import java.io.IOException;
import java.io.RandomAccessFile;

public class q implements i_2 {

    public static class a extends IOException {
        public a(IOException cause) {
            super(cause);
        }
    }

    /** The opened uri. */
    public Uri f;
    private RandomAccessFile file;

    @Override
    public long a(k dataSpec) throws a {
        try {
            // Opens at the start and returns the whole file length, ignoring the spec's position
            // and length, unlike ExoPlayer.
            file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
            f = dataSpec.uri;
            return file.length();
        } catch (IOException e) {
            throw new a(e);
        }
    }

    @Override
    public int a(byte[] buffer, int offset, int length) throws IOException {
        return file.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        if (file != null) {
            file.close();
            file = null;
        }
    }
}
