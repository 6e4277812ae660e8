// Stand-in for ExoPlayer's ProgressiveMediaSource: a uri and the factory of the source that reads it.
package d.d.b.b.c1;

import android.net.Uri;

import d.d.b.b.g1.i_2;

public class s implements p {

    public final Uri uri;
    public final i_2.a dataSourceFactory;

    public s(Uri uri, i_2.a dataSourceFactory, d.d.b.b.z0.e_2 extractorsFactory,
             d.d.b.b.g1.p loadErrorHandlingPolicy, String customCacheKey,
             int continueLoadingCheckIntervalBytes, Object tag) {
        // Keeps only the uri and the data source factory, and drops the other arguments.
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
