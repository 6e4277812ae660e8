// Stand-in for ExoPlayer's SimpleExoPlayer. It renders nothing: prepare reads the media source's
// data to the end (BUFFERING, then READY, or a playback error), the duration comes from
// MediaMetadataRetriever, and while ready and playing the position follows the clock to ENDED.
package d.d.b.b;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import d.d.b.b.g1.i_2;
import d.d.b.b.g1.k;

public class s0 {

    /** C.TIME_UNSET. */
    public static final long TIME_UNSET = -9223372036854775807L;

    /** The player's listeners and duration. */
    public static final class Inner {
        /** Listener holders. */
        public final CopyOnWriteArrayList<n.a> h = new CopyOnWriteArrayList<>();
        long duration = TIME_UNSET;

        /** The duration. */
        public long J() {
            return duration;
        }
    }

    public final Inner c = new Inner();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::end;
    private int state = 1;
    private boolean playWhenReady, released;
    private long position, since;
    private int prepared;

    public s0(Context context) {
    }

    /** Play when ready. */
    public void a(boolean playWhenReady) {
        // Unlike ExoPlayer, changing this notifies no listener here; the state callback fires only
        // when the state itself changes.
        position = Y();
        since = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        scheduleEnd();
    }

    /** Video scaling mode. */
    public void a(int videoScalingMode) {
    }

    /** Prepares the player with the source. */
    public void a(d.d.b.b.c1.p mediaSource) {
        d.d.b.b.c1.s source = (d.d.b.b.c1.s) mediaSource;
        // Unlike ExoPlayer, no timeline, loading or track callbacks are sent, so listeners see
        // only state changes and errors.
        int preparing = ++prepared;
        position = 0;
        c.duration = TIME_UNSET;
        setState(2);
        new Thread(() -> {
            try {
                read(source.dataSourceFactory.a(), source.uri);
                long duration = durationOf(source.uri);
                handler.post(() -> {
                    if (preparing == prepared && !released) {
                        c.duration = duration;
                        since = SystemClock.elapsedRealtime();
                        setState(3);
                    }
                });
            } catch (IOException | RuntimeException e) {
                handler.post(() -> {
                    if (preparing == prepared && !released) {
                        setState(1);
                        for (n.a holder : c.h) holder.listener.a(new v(0, e));
                    }
                });
            }
        }).start();
    }

    private static void read(i_2 dataSource, Uri uri) throws IOException {
        try {
            dataSource.a(new k(uri, 0, 0, -1, null, 0));
            byte[] buffer = new byte[8192];
            while (dataSource.a(buffer, 0, buffer.length) != -1) {
                // read to the end
            }
        } finally {
            dataSource.close();
        }
    }

    private static long durationOf(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if ("file".equals(uri.getScheme())) {
                retriever.setDataSource(uri.getPath());
            } else {
                retriever.setDataSource(uri.toString(), new HashMap<>());
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? TIME_UNSET : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return TIME_UNSET;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    /** Seeks; TIME_UNSET means the start. */
    public void a(int windowIndex, long positionMs) {
        // The window index is ignored and the position is not clamped to the duration. Unlike
        // ExoPlayer, no discontinuity or seek-processed event and no buffering state follow.
        position = positionMs == TIME_UNSET ? 0 : positionMs;
        since = SystemClock.elapsedRealtime();
        if (state == 4) {
            setState(3);
        }
        scheduleEnd();
    }

    /** The window index. */
    public int k0() {
        return 0;
    }

    /** The playback state. */
    public int U() {
        return state;
    }

    /** Play when ready. */
    public boolean a0() {
        return playWhenReady;
    }

    /** The position. */
    public long Y() {
        if (state == 3 && playWhenReady) {
            long now = position + SystemClock.elapsedRealtime() - since;
            return c.duration == TIME_UNSET ? now : Math.min(c.duration, now);
        }
        return position;
    }

    /** The content position. */
    public long m0() {
        return Y();
    }

    /** Checks that the player is used on its thread. */
    public void f() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.");
        }
    }

    /** Releases the player. */
    public void d() {
        released = true;
        handler.removeCallbacks(end);
        state = 1;
    }

    private void setState(int newState) {
        state = newState;
        scheduleEnd();
        boolean play = playWhenReady;
        handler.post(() -> {
            if (!released) {
                for (n.a holder : c.h) holder.listener.a(play, newState);
            }
        });
    }

    private void scheduleEnd() {
        handler.removeCallbacks(end);
        if (state == 3 && playWhenReady && c.duration != TIME_UNSET) {
            handler.postDelayed(end, Math.max(0, c.duration - Y()));
        }
    }

    private void end() {
        position = c.duration;
        setState(4);
    }
}
