// Stand-in for ExoPlayer's TrackSelectionArray: the player stand-in selects no tracks.
package d.d.b.b.e1;

public class j_2 {
}
