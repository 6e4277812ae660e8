// Stand-in for ExoPlayer's DefaultExtractorsFactory: the player stand-in extracts nothing.
package d.d.b.b.z0;

public class e_2 {
}
