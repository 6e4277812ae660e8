// Stand-in for ExoPlayer's Player.
package d.d.b.b;

public interface m0 {

    /** The player's event listener. */
    interface a {
        /** Position discontinuity. */
        default void c(int reason) {
        }

        /** Seek processed. */
        default void b() {
        }

        default void a(j0 playbackParameters) {
        }

        /** Shuffle mode changed. */
        default void b(boolean shuffleModeEnabled) {
        }

        default void a(t0 timeline, Object manifest, int reason) {
        }

        /** Loading changed. */
        default void a(boolean isLoading) {
        }

        default void a(d.d.b.b.c1.z trackGroups, d.d.b.b.e1.j_2 trackSelections) {
        }

        /** Repeat mode changed. */
        default void b(int repeatMode) {
        }

        /** State changed: 1 idle, 2 buffering, 3 ready, 4 ended. */
        default void a(boolean playWhenReady, int playbackState) {
        }

        default void a(v error) {
        }
    }
}
