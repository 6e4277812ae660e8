// Stand-in for ExoPlayer's SimpleCache: a file per cached uri in a folder.
package d.d.b.b.g1.y;

import android.net.Uri;

import java.io.File;

public class u implements b_2 {

    final File folder;
    boolean released;

    /**
     * Takes no folder lock, unlike ExoPlayer, which rejects a second cache on the same folder.
     */
    public u(File folder, s evictor, d.d.b.b.w0.b_2 databaseProvider) {
        this.folder = folder;
        folder.mkdirs();
    }

    File fileFor(Uri uri) {
        return new File(folder, Uri.encode(uri.toString()));
    }

    @Override
    public void a() {
        released = true;
    }

    @Override
    public long b() {
        long space = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                space += file.length();
            }
        }
        return space;
    }
}
