// Stand-in for ExoPlayer's NoOpCacheEvictor: the cache keeps everything.
package d.d.b.b.g1.y;

public class s {
}
