package app.player;

import com.jalbetro.a14auguststatus.Activity.VideoPlayer;

import d.d.b.b.g1.i_2;
import d.d.b.b.g1.q;

/**
 * Built around one q given at construction; every caller of a() shares that instance and its
 * state.
 */
public final class VideoSourceFactory implements i_2.a {
    private final q dataSource;


    public VideoSourceFactory(q dataSource) {

        this.dataSource = dataSource;

    }

    // hands out the same data source on every call
    @Override
    public final i_2 a() {
        VideoPlayer.asDataSource(dataSource);
        return dataSource;
    }
}
