// Stand-in for Volley's DiskBasedCache: it keeps no answer, as the server marks none cacheable.
package d.a.b.v;

import java.io.File;

public class d_2 {

    /**
     * Ignores the folder and never writes anything to disk, unlike Volley's disk cache.
     */
    public d_2(File root) {
    }
}
