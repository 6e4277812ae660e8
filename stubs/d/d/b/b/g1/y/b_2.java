// Stand-in for ExoPlayer's Cache.
package d.d.b.b.g1.y;

public interface b_2 {

    /** Releases the cache. */
    void a();

    /** The bytes cached. */
    long b();
}
