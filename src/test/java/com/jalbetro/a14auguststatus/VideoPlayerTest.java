/*
 * Tests the VideoPlayer activity under Robolectric through its launch intent, lifecycle and back
 * button. They check the title shown, the downloads folder, the videosWatched count in shared
 * preferences, toasts and the related-videos strip. Each test builds an intent with intent(),
 * usually from a URL made by videoUrl(), which also registers a 1000 ms duration with the shadow
 * MediaMetadataRetriever. play() then starts the activity and keeps the controller that close()
 * shuts down. ready() and Waits.until pump the main looper until the player's U() reaches a wanted
 * value, and ownCache() clears the static downloadBaseDir before every test.
 */
package com.jalbetro.a14auguststatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jalbetro.a14auguststatus.Activity.VideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.ui.HomeFragment;
import app.videos.list.VideoItem;
import app.videos.related.VideoInfo;
import d.d.b.b.s0;
import server.VideoServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /**
     * Titles double as file names, so videoUrl turns PART_1 into base +
     * "/files/Dil%20Dil%20Pakistan%20part%2001.mp4".
     */
    static final String PART_1 = "Dil Dil Pakistan part 01", PART_2 = "Dil Dil Pakistan part 02";
    @Rule
    public final Sample sample = new Sample();
    /**
     * Set by play(); close() uses it after every test, so each test must call play().
     */
    private ActivityController<VideoPlayer> controller;

    @Before
    public void ownCache() throws Exception {
        newCacheFolder();
    }

    @After
    public void close() {
        // Pause is skipped for an activity that is already finishing; stop and destroy always run,
        // ending the test's last activity.
        if (!controller.get().isFinishing()) controller.pause();
        controller.stop().destroy();
    }

    static String videoUrl(VideoServer server, String title) {
        // Spaces are percent-encoded and nothing else is, so titles must contain no other
        // characters a URL would need escaped.
        String url = server.baseUrl + "/files/" + title.replace(" ", "%20") + ".mp4";
        // The duration is registered for exactly this URL with an empty header map, so a lookup of
        // the same URL through the retriever gets "1000".
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, new HashMap<>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        return url;
    }

    static Intent intent(String url, String title) {
        // These extra keys carry the URL and title; tests add VIDEO_SOURCE and VIDEOS_RELATED on
        // top when they need them.
        return new Intent(RuntimeEnvironment.getApplication(), VideoPlayer.class)
                .putExtra("VIDEO_URL", url).putExtra("VIDEO_TITLE", title);
    }

    private VideoPlayer play(Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the activity returned is
        // already resumed and shown.
        controller = Robolectric.buildActivity(VideoPlayer.class, intent).setup();
        return controller.get();
    }

    static s0 player(VideoPlayer activity) {
        // Reads PlayerView's player field directly; it can be null, which is why ready() checks
        // for null before calling U().
        return ((PlayerView) activity.findViewById(R.id.player_view)).player;
    }

    static void ready(VideoPlayer activity) {
        // The progress bar is expected to be gone by the time U() first returns 3.
        Waits.until(() -> player(activity) != null && player(activity).U() == 3);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarVideoLoading).getVisibility());
    }

    /** VideoPlayer keeps its cache's folder for the process; each test gets its own. */
    static void newCacheFolder() throws Exception {
        // The field is static, so set() is given null as its target, and null as the value clears
        // whatever folder an earlier test left.
        Field baseDir = VideoPlayer.class.getDeclaredField("downloadBaseDir");
        baseDir.setAccessible(true);
        baseDir.set(null, null);
    }

    static File cacheFolder() {
        // The folder the tests expect cached videos in: "downloads" under the app's external files
        // directory.
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "downloads");
    }

    /**
     * Gives 0 when the key has never been written.
     */
    private static int watched() {
        return prefs().getInt("videosWatched", 0);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                "com.jalbetro.a14auguststatus.SHARED_PREFS", Context.MODE_PRIVATE);
    }

    @Test
    public void streamPlaysThroughTheCacheToItsEndAndCountsAsWatched() {
        VideoPlayer activity = play(intent(videoUrl(sample.server, PART_1), PART_1));
        assertEquals(PART_1, ((TextView) activity.findViewById(R.id.tv_videoTitle)).getText().toString());
        ready(activity);
        File[] cached = cacheFolder().listFiles();
        assertEquals(1, cached.length);
        assertEquals(6000, cached[0].length());

        // After the single 6000-byte cache file is seen, the test waits for U() to return 4, then
        // expects Y() to return 1000 and the watched count to go from 0 to 1.
        Waits.until(() -> player(activity).U() == 4);
        assertEquals(1000, player(activity).Y());
        assertEquals(1, watched());
    }

    @Test
    public void localFilePlaysFromDiskWithoutDownloadOrRelated() throws Exception {
        // A 3000-byte file of zeros in external storage serves as the saved video; its duration is
        // registered by path, not by URL.
        File file = new File(Environment.getExternalStorageDirectory(), "14 August Status/Saved.mp4");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[3000]);
        }
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        // With the server stopped, the test can pass only if nothing is fetched from it.
        sample.server.stop();
        VideoPlayer activity = play(intent("file://" + file.getPath(), "Saved").putExtra("VIDEO_SOURCE", 1));
        assertEquals(View.GONE, activity.findViewById(R.id.exo_download).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.related_videos_layout).getVisibility());
        ready(activity);
        Waits.until(() -> player(activity).U() == 4);
        assertEquals(1, watched());
    }

    @Test
    public void unreachableVideoShowsUnableToPlay() {
        // Missing.mp4 has no registered metadata; the test only waits for the "Unable to play"
        // toast and fails if Waits gives up after 10 seconds.
        play(intent(sample.server.baseUrl + "/files/Missing.mp4", "Missing"));
        Waits.until(() -> "Unable to play".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backCountsAVideoWatchedAtLeastHalfWhileFewerThanSix() {
        VideoPlayer activity = play(intent(videoUrl(sample.server, PART_1), PART_1));
        ready(activity);
        // Advances 400 ms of looper time, under half of the registered 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // commit() writes synchronously, so the count reads 3 before back is pressed; back at 400
        // ms must leave it at 3.
        prefs().edit().putInt("videosWatched", 3).commit();
        activity.onBackPressed();
        assertEquals(3, watched());
        assertTrue(activity.isFinishing());
        // The first activity is taken down here because play() replaces the controller, and
        // close() reaches only the last one.
        controller.pause().stop();

        VideoPlayer second = play(intent(videoUrl(sample.server, PART_2), PART_2));
        ready(second);
        // 500 ms is half of 1000, so this back press is expected to raise the count from 3 to 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        second.onBackPressed();
        assertEquals(4, watched());
    }

    @Test
    public void stopOrRecreationResumesFromTheCachedVideo() {
        VideoPlayer activity = play(intent(videoUrl(sample.server, PART_1), PART_1));
        ready(activity);
        // Plays 400 ms and keeps the first player object so that, after pause and stop, its U()
        // can be checked for 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        s0 first = player(activity);
        controller.pause().stop();
        assertEquals(1, first.U());
        // The server is stopped before resuming, so getting ready again cannot rely on fetching
        // from it.
        sample.server.stop();

        controller.start().resume();
        ready(activity);
        // Resume is expected to make a different player object whose Y() lies in [400, 500).
        assertNotSame(first, player(activity));
        assertTrue(player(activity).Y() >= 400 && player(activity).Y() < 500);

        // After recreate, the new activity's player is expected to report Y() of at least 400.
        controller.recreate();
        assertTrue(player(controller.get()).Y() >= 400);
    }

    @Test
    public void relatedVideoSwitchesInPlace() {
        // The static HomeFragment.videoItems gets both parts; the related list reuses its PART_2
        // entry and adds one entry without a URL.
        HomeFragment.videoItems = new ArrayList<>(Arrays.asList(
                new VideoItem("", videoUrl(sample.server, PART_1), PART_1), new VideoItem("", videoUrl(sample.server, PART_2), PART_2)));
        ArrayList<VideoInfo> related = new ArrayList<>(Arrays.asList(HomeFragment.videoItems.get(1),
                new VideoInfo(null, null, "No url")));
        VideoPlayer activity = play(intent(videoUrl(sample.server, PART_1), PART_1).putParcelableArrayListExtra("VIDEOS_RELATED", related));
        RecyclerView strip = activity.findViewById(R.id.rv_relatedVideos_videoPlayer);
        // One row per related entry, two here.
        assertEquals(2, strip.getChildCount());

        // The entry without a URL is expected to show the "Happy Independence Day" toast rather
        // than switch videos.
        strip.getChildAt(1).performClick();
        assertEquals("Happy Independence Day", ShadowToast.getTextOfLatestToast());

        // Clicking PART_2 switches inside the same activity: the title changes and the strip then
        // holds one row, captioned PART_1.
        strip.getChildAt(0).performClick();
        assertEquals(PART_2, ((TextView) activity.findViewById(R.id.tv_videoTitle)).getText().toString());
        assertEquals(1, strip.getChildCount());
        assertEquals(PART_1, ((TextView) strip.getChildAt(0).findViewById(R.id.tv_video_caption__relatedVideos)).getText().toString());
        ready(activity);
        // Both parts are expected to end up cached, giving two files in the folder.
        Waits.until(() -> cacheFolder().list().length == 2);
    }
}
