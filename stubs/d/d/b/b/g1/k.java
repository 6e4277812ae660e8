// Stand-in for ExoPlayer's DataSpec: what to open.
package d.d.b.b.g1;

import android.net.Uri;

public class k {

    public final Uri uri;

    public k(Uri uri, long absoluteStreamPosition, long position, long length, String key, int flags) {
        // Keeps only the uri; position, length, key and flags are dropped, so every open reads
        // from the start.
        this.uri = uri;
    }
}
