/*
 * Robolectric tests of the home list served by the sample video server. The first two tests wait
 * for the asynchronous load, then check the rows, the thumbnail, refresh and the intent that opens
 * the player. Offline handling is checked by stopping the server and restarting it on the same
 * port before retry. Search is case-insensitive, and the related-video lookup works on the static
 * HomeFragment.videoItems list without any server.
 */
package com.jalbetro.a14auguststatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetro.a14auguststatus.Activity.MainActivityTabs;
import com.jalbetro.a14auguststatus.Activity.VideoPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import app.ui.HomeFragment;
import app.videos.VideoUtils;
import app.videos.list.VideoItem;
import app.videos.related.VideoInfo;
import server.VideoServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public final Sample sample = new Sample();

    /**
     * Reads the caption of every row the RecyclerView currently has laid out, in child order.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_video_caption)).getText().toString());
        }
        return titles;
    }

    /**
     * Counts live threads whose class is d.a.b.j_2. The refresh test compares the count before and
     * after a reload.
     */
    private static long dispatchers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof d.a.b.j_2).count();
    }

    @Test
    public void listsTheServersVideosAndOpensOne() {
        MainActivityTabs activity = Robolectric.buildActivity(MainActivityTabs.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.fragment_rv_video_thumbnail);
        View progress = activity.findViewById(R.id.fragment_progressBarVideoLoading);
        // The sample folder serves three videos. Row order is not fixed, so the titles are
        // compared as sets.
        Waits.until(() -> list.getChildCount() == 3);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(new TreeSet<>(Arrays.asList("Dil Dil Pakistan part 01", "Dil Dil Pakistan part 02",
                "Jeevay Jeevay Pakistan")), new TreeSet<>(titles(list)));
        ImageView thumbnail = list.getChildAt(0).findViewById(R.id.iv_thumbnail);
        // The test waits until the first thumbnail has been decoded into a bitmap 64 pixels wide.
        Waits.until(() -> ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth() == 64);

        long dispatchers = dispatchers();
        // Refresh shows the progress bar at once, before the reload finishes.
        activity.findViewById(R.id.fabRefresh).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The reload must end with the list shown again and the d.a.b.j_2 thread count back to its
        // value before the click.
        Waits.until(() -> list.getVisibility() == View.VISIBLE && dispatchers() == dispatchers);

        // The row is found by title because the list order is not fixed.
        int row = titles(list).indexOf("Dil Dil Pakistan part 01");
        list.getChildAt(row).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), intent.getComponent().getClassName());
        // The player gets the server's file URL with spaces in the name encoded as %20.
        assertEquals(sample.server.baseUrl + "/files/Dil%20Dil%20Pakistan%20part%2001.mp4", intent.getStringExtra("VIDEO_URL"));
        assertEquals("Dil Dil Pakistan part 01", intent.getStringExtra("VIDEO_TITLE"));
        ArrayList<VideoInfo> related = intent.getParcelableArrayListExtra("VIDEOS_RELATED");
        // The only related video for part 01 is part 02, the other part of the same title.
        assertEquals(1, related.size());
        assertEquals("Dil Dil Pakistan part 02", related.get(0).getTitle());
    }

    @Test
    public void offlineUntilTheServerIsBackThenRetryLoads() throws Exception {
        // The port is kept so the restarted server answers at the address the Sample rule already
        // put in the system property.
        int port = sample.server.port();
        sample.server.stop();
        // The static list is cleared so the activity must fetch from the stopped server instead of
        // reusing an earlier load.
        HomeFragment.videoItems = null;
        MainActivityTabs activity = Robolectric.buildActivity(MainActivityTabs.class).setup().get();
        View offline = activity.findViewById(R.id.offline_layout);
        Waits.until(() -> offline.getVisibility() == View.VISIBLE);
        // A search while offline must not bring back the progress bar.
        HomeFragment.searchView.setQuery("part", false);
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_progressBarVideoLoading).getVisibility());

        sample.server = new VideoServer(Sample.FOLDER, port);
        activity.findViewById(R.id.btn_retry).performClick();
        // Retry hides the offline layout at once, and the rows arrive later.
        assertEquals(View.GONE, offline.getVisibility());
        RecyclerView list = activity.findViewById(R.id.fragment_rv_video_thumbnail);
        Waits.until(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 3);
    }

    @Test
    public void searchFiltersByTitleInAnyCase() {
        MainActivityTabs activity = Robolectric.buildActivity(MainActivityTabs.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.fragment_rv_video_thumbnail);
        Waits.until(() -> list.getChildCount() == 3 && HomeFragment.searchView != null);

        // "PART" matches titles containing "part", so the filter ignores case.
        HomeFragment.searchView.setQuery("PART", false);
        assertEquals(new TreeSet<>(Arrays.asList("Dil Dil Pakistan part 01", "Dil Dil Pakistan part 02")),
                new TreeSet<>(titles(list)));
        HomeFragment.searchView.setQuery("jeevay", false);
        assertEquals(Arrays.asList("Jeevay Jeevay Pakistan"), titles(list));
        // An empty query brings back all three rows.
        HomeFragment.searchView.setQuery("", false);
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void relatedVideosAreTheOtherPartsOfTheSameVideo() {
        // findVideos reads this static list, so no server or activity is needed.
        HomeFragment.videoItems = new ArrayList<>(Arrays.asList(
                new VideoItem("t1", "u1", "Flag Song part 01"),
                new VideoItem("t2", "u2", "Flag Song part 02"),
                new VideoItem("t3", "u3", "Flag Song part 03"),
                new VideoItem("t4", "u4", "National Anthem")));
        List<String> related = new ArrayList<>();
        for (VideoInfo video : VideoUtils.findVideos("Flag Song part 02")) related.add(video.getTitle());
        // For "Flag Song part 02" the other parts come back in list order and the title itself is
        // left out.
        assertEquals(Arrays.asList("Flag Song part 01", "Flag Song part 03"), related);
        // A title without a part number has no related videos.
        assertTrue(VideoUtils.findVideos("National Anthem").isEmpty());
        // The test expects "Part 1" to return all four items, including the one without a part
        // number.
        assertEquals(4, VideoUtils.findVideos("Part 1").size());

        ArrayList<VideoInfo> many = new ArrayList<>();
        for (int i = 0; i < 64; i++) many.add(new VideoInfo("t", "u", "Flag Song part " + i));
        // 64 related items must travel in an Intent as plain parcel data, with no file
        // descriptors.
        assertFalse(new Intent().putParcelableArrayListExtra("VIDEOS_RELATED", many).hasFileDescriptors());
    }
}
