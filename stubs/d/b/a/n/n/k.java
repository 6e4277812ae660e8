// Stand-in for Glide's DiskCacheStrategy.
package d.b.a.n.n;

public class k {

    /** Cache the fetched data. */
    public static final k c = new k();
}
