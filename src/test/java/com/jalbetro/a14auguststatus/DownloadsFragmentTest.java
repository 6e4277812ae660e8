/*
 * Robolectric tests of the Downloads tab. They write files into the app's external storage folder,
 * open the tab and check the listing, the row clicks and the permission flow. The flow asks for
 * storage and location in one request with code 1, lists the files once storage is granted, and
 * shows a denial snackbar for each request code. The Sample rule keeps the home screen's server
 * running while the activity starts.
 */
package com.jalbetro.a14auguststatus;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetro.a14auguststatus.Activity.MainActivityTabs;
import com.jalbetro.a14auguststatus.Activity.VideoPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.VideoServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadsFragmentTest {

    /**
     * This is the folder the tab lists. The tests write files here to stand for downloads.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "14 August Status");
    @Rule
    public final Sample sample = new Sample();

    private MainActivityTabs openDownloads() {
        MainActivityTabs activity = Robolectric.buildActivity(MainActivityTabs.class).setup().get();
        // Child 1 of the tab layout is the Downloads tab. Clicking it turns the pager to that
        // page.
        activity.tabLayout.getChildAt(1).performClick();
        return activity;
    }

    /**
     * Writes a 100-byte file and sets its modified time. The sort order comes only from that time,
     * not from the name.
     */
    private void download(String name, long modified) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[100]);
        }
        file.setLastModified(modified);
    }

    private static String caption(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_video_caption_downloads)).getText().toString();
    }

    @Test
    public void listsDownloadsNewestFirstAndPlaysOne() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION);
        // 1_000_000_000_000 ms is earlier than 1_600_000_000_000 ms, so Newer must come first in a
        // newest-first list.
        download("Older.mp4", 1_000_000_000_000L);
        download("Newer.mp4", 1_600_000_000_000L);
        MainActivityTabs activity = openDownloads();
        RecyclerView list = activity.findViewById(R.id.fragment_rv_downloads);
        Waits.until(() -> list.getChildCount() == 2);
        // Captions are the file names without the ".mp4" extension.
        assertEquals("Newer", caption(list, 0));
        assertEquals("Older", caption(list, 1));

        // A long click shows the row's title as a toast.
        list.getChildAt(1).performLongClick();
        assertEquals("Older", ShadowToast.getTextOfLatestToast());

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("file://" + new File(folder, "Newer.mp4").getAbsolutePath(), intent.getStringExtra("VIDEO_URL"));
        assertEquals("Newer", intent.getStringExtra("VIDEO_TITLE"));
        // Reading with default 0 means the test also fails if the extra is missing. A downloaded
        // video is sent with source 1.
        assertEquals(1, intent.getIntExtra("VIDEO_SOURCE", 0));
    }

    @Test
    public void asksForBothPermissionsThenListsOnceGranted() throws Exception {
        // No permissions are granted here, so opening the tab must trigger the request.
        MainActivityTabs activity = openDownloads();
        ShadowActivity shadow = shadowOf(activity);
        // The request is recorded only after the fragment asks, so the test waits for it.
        Waits.until(() -> shadow.getLastRequestedPermission() != null);
        assertEquals("Your permission required to store files in internal storage", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION},
                shadow.getLastRequestedPermission().requestedPermissions);
        // Nothing is created on storage before permission arrives.
        assertFalse(folder.exists());

        // Only storage is granted and location is reported denied, so storage alone must be enough
        // for the list to load.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // The file is written before the callback so the listing made inside it finds the file.
        download("Saved.mp4", 1_600_000_000_000L);
        activity.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        RecyclerView list = activity.findViewById(R.id.fragment_rv_downloads);
        // This is checked without waiting, so the list must be filled during the permission
        // callback.
        assertEquals(1, list.getChildCount());
        assertEquals("Saved", caption(list, 0));
    }

    @Test
    public void deniedPermissionsShowTheirSnackbars() {
        MainActivityTabs activity = openDownloads();
        String[] both = {WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION};
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Request code 1 brings the storage snackbar and code 2 the location one, for the same
        // denied results.
        activity.onRequestPermissionsResult(1, both, denied);
        assertTrue(Screen.shows(activity, "Storage permission was denied!"));
        activity.onRequestPermissionsResult(2, both, denied);
        assertTrue(Screen.shows(activity, "Location permission was denied!"));
    }
}
