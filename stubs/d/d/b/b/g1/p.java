// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy: the player stand-in does not retry.
package d.d.b.b.g1;

public class p {
}
