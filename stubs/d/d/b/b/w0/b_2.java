// Stand-in for ExoPlayer's DatabaseProvider.
package d.d.b.b.w0;

public interface b_2 {
}
