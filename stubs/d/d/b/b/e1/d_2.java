// Stand-in for ExoPlayer's DefaultTrackSelector: the player stand-in selects no tracks.
package d.d.b.b.e1;

public class d_2 {
}
