// Stand-in for ExoPlayer's ExoPlaybackException.
package d.d.b.b;

public class v extends Exception {

    /** The type: 0 a source error. */
    public final int b;

    public v(int type, Throwable cause) {
        super(cause);
        b = type;
    }
}
