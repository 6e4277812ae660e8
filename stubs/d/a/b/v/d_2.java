// Stand-in for Volley's DiskBasedCache: the folder the cache would use.
package d.a.b.v;

import java.io.File;

public class d_2 {

    public final File root;

    public d_2(File root) {
        this.root = root;
    }
}
