// Stand-in for the ad service's AdMetadataListener.
package d.d.b.c.a.b0;

public abstract class a {

    /** Ad metadata changed. */
    public abstract void a();
}
