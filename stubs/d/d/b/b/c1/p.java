// Stand-in for ExoPlayer's MediaSource.
package d.d.b.b.c1;

public interface p {
}
