// Stand-in for ExoPlayer's CacheDataSourceFactory: its sources read a uri from the cache when it
// holds it whole, else from the upstream source, writing the bytes into the cache as they pass.
package d.d.b.b.g1.y;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import d.d.b.b.g1.i_2;
import d.d.b.b.g1.k;

public class f_2 implements i_2.a {

    private final u cache;
    private final i_2.a upstream;

    public f_2(b_2 cache, i_2.a upstream) {
        this.cache = (u) cache;
        this.upstream = upstream;
    }

    @Override
    public i_2 a() {
        return new i_2() {
            InputStream cached;
            i_2 source;
            OutputStream sink;
            File file, partial;

            @Override
            public long a(k dataSpec) throws IOException {
                file = cache.fileFor(dataSpec.uri);
                if (file.exists()) {
                    cached = new FileInputStream(file);
                    return file.length();
                }
                source = upstream.a();
                long length = source.a(dataSpec);
                if (!cache.released) {
                    // Writes a whole-file copy beside the final name and renames it only when the
                    // upstream ends. ExoPlayer's cache instead commits spans as they arrive, so
                    // partly read media stays cached.
                    partial = new File(file.getPath() + ".part");
                    sink = new FileOutputStream(partial);
                }
                return length;
            }

            @Override
            public int a(byte[] buffer, int offset, int length) throws IOException {
                if (cached != null) {
                    return cached.read(buffer, offset, length);
                }
                int read = source.a(buffer, offset, length);
                if (sink != null) {
                    if (read == -1) {
                        sink.close();
                        sink = null;
                        partial.renameTo(file);
                    } else {
                        sink.write(buffer, offset, read);
                    }
                }
                return read;
            }

            @Override
            public void close() throws IOException {
                if (cached != null) cached.close();
                if (source != null) source.close();
                if (sink != null) {
                    sink.close();
                    partial.delete();
                }
            }
        };
    }
}
