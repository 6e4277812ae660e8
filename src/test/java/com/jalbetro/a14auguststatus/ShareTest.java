/*
 * Robolectric tests of the player's download and share buttons, run against the sample server.
 * Before each test the share statics are cleared by reflection and the player is opened on part
 * 01. Then the tests check the saved file, the share intent through the content provider, the
 * toasts, the permission snackbars, the missing WhatsApp case and the dialog that pauses playback.
 * Storage permission must be granted before a download starts.
 */
package com.jalbetro.a14auguststatus;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.jalbetro.a14auguststatus.VideoPlayerTest.PART_1;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.jalbetro.a14auguststatus.Activity.VideoPlayer;
import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import server.VideoServer;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * This is where a download of part 01 is saved, and it is the file that gets shared.
     */
    private final File saved = new File(Environment.getExternalStorageDirectory(), "14 August Status/" + PART_1 + ".mp4");
    @Rule
    public final Sample sample = new Sample();
    private ActivityController<VideoPlayer> controller;
    private VideoPlayer activity;

    @Before
    public void open() throws Exception {
        VideoPlayerTest.newCacheFolder();
        // The two static fields keep their values between tests in the same process, so they are
        // set to "" before each one.
        for (String name : new String[]{"methodAfterDownload", "lastShareMethod"}) {
            Field field = VideoPlayer.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, "");
        }
        controller = Robolectric.buildActivity(VideoPlayer.class,
                VideoPlayerTest.intent(VideoPlayerTest.videoUrl(sample.server, PART_1), PART_1)).setup();
        activity = controller.get();
        VideoPlayerTest.ready(activity);
    }

    @After
    public void close() {
        // Tearing the player down after each test stops its playback and downloads from running
        // into the next test.
        controller.pause().stop().destroy();
    }

    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void sharesTheDownloadedVideoThroughFileProvider() throws Exception {
        grant();
        tap(R.id.exo_share);
        assertEquals("Downloading! Don't leave app until download is completed", ShadowToast.getTextOfLatestToast());
        // The chooser is started only after the download ends, so the test waits for it.
        Intent chooser = waitForStartedActivity();
        byte[] served = Files.readAllBytes(new File(Sample.FOLDER, PART_1 + ".mp4").toPath());
        // The saved file must equal the served file byte for byte.
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
        // The progress text reads "100 %" when the download is complete.
        assertEquals("100 %", ((TextView) activity.findViewById(R.id.progressBarDownloadPercentage)).getText().toString());

        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        // The share text is the title, a newline, then the install link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(PART_1 + "\nClick to install: https://play.google.com/"));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The video goes out as a content URI, and the same bytes come back through the content
        // resolver.
        assertEquals("content", uri.getScheme());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(served, in.readAllBytes());
        }

        // Coming back from the chooser shows a dialog. After it is dismissed and the main looper
        // runs, a second return must not show it again.
        controller.pause().resume();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private Intent waitForStartedActivity() {
        Intent[] started = new Intent[1];
        Waits.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void downloadOnceThenReadyToShare() {
        grant();
        tap(R.id.exo_download);
        // The first tap downloads. The second finds the saved file and only says it is ready.
        Waits.until(() -> (PART_1 + " downloaded").equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.exists());
        tap(R.id.exo_download);
        assertEquals("Video is ready to share", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadIsToldSo() {
        grant();
        // With the server stopped the download fails and the failure toast appears.
        sample.server.stop();
        tap(R.id.exo_download);
        Waits.until(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutPermissionTheButtonsAskForIt() {
        // Without storage permission the button shows a snackbar and makes request 1 instead of
        // downloading.
        tap(R.id.exo_download);
        assertTrue(Screen.shows(activity, "Storage Permission not available"));
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);

        // With a rationale due, the share button shows the rationale snackbar instead of asking
        // right away.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        Object firstRequest = shadowOf(activity).getLastRequestedPermission();
        tap(R.id.exo_share);
        String rationale = "Your permission required to store files in internal storage";
        assertTrue(Screen.shows(activity, rationale));
        Button ok = ((SnackbarContentLayout) Screen.find(activity, rationale).getParent()).getActionView();
        assertEquals("Ok!", ok.getText().toString());
        ok.performClick();
        // Tapping "Ok!" makes a new request and dismisses the snackbar.
        assertNotSame(firstRequest, shadowOf(activity).getLastRequestedPermission());
        assertFalse(Screen.shows(activity, rationale));

        // A denied result shows the denial snackbar, and no file is written.
        activity.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(Screen.shows(activity, "Storage permission was denied!"));
        assertFalse(saved.exists());
    }

    @Test
    public void whatsAppMissingIsToldAfterTheDownload() {
        grant();
        // checkActivities makes starting an activity no installed app handles fail, so WhatsApp is
        // treated as missing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(R.id.exo_share_whatsapp);
        Waits.until(() -> "Whatsapp is not installed".equals(ShadowToast.getTextOfLatestToast()));
        // The video is still saved before the missing-app toast.
        assertTrue(saved.exists());
    }

    @Test
    public void closingTheInterstitialResumesPlayback() {
        grant();
        tap(R.id.exo_download);
        // a0() reads false while the dialog opened by the download tap is up, and true once it is
        // dismissed and the main looper has run.
        assertFalse(VideoPlayerTest.player(activity).a0());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VideoPlayerTest.player(activity).a0());
    }
}
