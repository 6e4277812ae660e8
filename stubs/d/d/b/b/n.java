// Stand-in for ExoPlayer's BasePlayer.
package d.d.b.b;

public class n {

    /** Holds a listener; holders of the same listener are equal. */
    public static final class a {

        public final m0.a listener;

        public a(m0.a listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a && ((a) other).listener.equals(listener);
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }
}
