// Stand-in for the ad service's AdRequest.
package d.d.b.c.a;

public class e_2 {

    /** The request builder. */
    public static class a {
        /** Builds the request. */
        public e_2 a() {
            return new e_2();
        }
    }
}
