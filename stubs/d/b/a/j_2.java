// Stand-in for Glide's RequestManager.
package d.b.a;

import android.content.Context;

public class j_2 {

    /** The loader. */
    public final b_2 b;
    /** The context. */
    public final Context c_4;

    j_2(b_2 loader, Context context) {
        b = loader;
        c_4 = context;
    }
}
