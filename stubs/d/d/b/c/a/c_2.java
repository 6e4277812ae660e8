// Stand-in for the ad service's AdListener.
package d.d.b.c.a;

public abstract class c_2 {

    /** The ad was closed. */
    public void a() {
    }
}
