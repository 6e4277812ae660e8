// Stand-in for ExoPlayer's ExoDatabaseProvider: the cache stand-in keeps no database.
package d.d.b.b.w0;

import android.content.Context;

public class c_2 implements b_2 {

    /**
     * Ignores the context, whereas ExoPlayer's provider opens a SQLite database with it.
     */
    public c_2(Context context) {
    }
}
