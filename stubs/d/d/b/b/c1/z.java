// Stand-in for ExoPlayer's TrackGroupArray: the player stand-in reads no tracks.
package d.d.b.b.c1;

public class z {
}
