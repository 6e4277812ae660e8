package com.jalbetro.a14auguststatus.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.player.VideoSourceFactory;
import app.videos.VideoUtils;
import app.videos.related.RelatedVideosAdapter;
import app.videos.related.VideoInfo;

import c.v.z;

import com.jalbetro.a14auguststatus.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import d.d.b.b.c1.p;
import d.d.b.b.c1.s;
import d.d.b.b.e1.d_2;
import d.d.b.b.g1.i_2;
import d.d.b.b.g1.k;
import d.d.b.b.g1.o;
import d.d.b.b.g1.q;
import d.d.b.b.g1.y.f_2;
import d.d.b.b.g1.y.u;
import d.d.b.b.h1.e0;
import d.d.b.b.j0;
import d.d.b.b.m0;
import d.d.b.b.n;
import d.d.b.b.s0;
import d.d.b.b.t0;
import d.d.b.b.v;
import d.d.b.b.w0.c_2;
import d.d.b.c.a.e_2;
import d.d.b.c.a.j_2;
import d.d.b.c.h.a.t;
import d.d.b.c.h.a.zj2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Player screen for one video, either a local file (VIDEO_SOURCE 1) or a stream read through a
 * disk cache, with download, share and ad handling. Most fields are static, so their values
 * outlive an instance and are shared by any later VideoPlayer in the same process.
 */
public class VideoPlayer extends AppCompatActivity implements m0.a{

    // get a reference to the context
    public static Context context;
    // get a reference to the PlayerView provided by ExoPlayer and the progress bar
    static PlayerView playerView;
    static ProgressBar loadingProgressBar;
    public static TextView titleView;
    ProgressBar downloadProgressBar;
    static String fileProviderAuthority;

    // get references to the buttons and all other views required
    static ArrayList<VideoInfo> relatedVideos;
    public static RecyclerView relatedVideosRecycler;
    public static RelatedVideosAdapter relatedVideosAdapter;
    Button downloadButton;
    static View relatedVideosLayout;

    public static String videoUrl;
    static Uri videoUri;
    public static String videoTitle;
    Uri shareUri;
    TextView downloadPercentageView;
    int videoSource;
    boolean localSource;
    private static String methodAfterDownload = "";
    private static String lastShareMethod = "";
    // whether the interstitial paused a playing video
    private boolean pausedForAd;

    // Banner and interstitial ads shown in the player screen
    AdView adView;
    e_2 adRequest;
    j_2 interstitialAd;

    // Object for keeping track of the player
    static s0 exoPlayer;
    private static p mediaSource;
    // the index of the media item to be played
    private int windowIndex;
    // the position to resume playback from
    private static long playbackPosition;
    // whether playback of the media item should start
    private static boolean autoPlay;
    // Caching variables
    private static File downloadBaseDir;


    // Start playback of the video
    private void startPlayback() {
        if (localSource) {
            // for local file videos
            loadingProgressBar.setVisibility(View.VISIBLE);
            if (exoPlayer == null) {
                exoPlayer = z.a(this, new d_2());
                exoPlayer.a(autoPlay);
                exoPlayer.a(1);
                // prepare the player with the source
                // Store the video url in uri
                videoUri = Uri.parse(videoUrl);

                // Create the parameters for use in the Range Data Source
                k dataSpec = new k(videoUri, 0, 0, -1, null, 0);
                q rangeDataSource = new q();
                try{
                    // If opening fails, the exception is only printed and the player is still
                    // prepared with this source.
                    rangeDataSource.a(dataSpec);
                } catch(q.a rangeDataSourceException){
                    rangeDataSourceException.printStackTrace();
                }

                // The factory returns this same already-opened instance on every call instead of a
                // fresh one.
                i_2.a dataSourceFactory = new VideoSourceFactory(rangeDataSource);
                // Create a source from the DataSourceFactory
                d.d.b.b.z0.e_2 extractorsFactory = new d.d.b.b.z0.e_2();
                mediaSource = new s(rangeDataSource.f, dataSourceFactory,
                        extractorsFactory, new d.d.b.b.g1.p(), null, 1048576, null);
                // now prepare the exoPlayer instance with the mediaSource containing the video source
                exoPlayer.a(mediaSource);
                playerView.setPlayer(exoPlayer);

                // Only zero skips the seek. The value set in onCreate is non-zero, so it is passed
                // on as a start position.
                if (playbackPosition != 0) {
                    exoPlayer.a(exoPlayer.k0(), playbackPosition);
                }
                // listen to the player's state changes
                exoPlayer.f();
                exoPlayer.c.h.addIfAbsent(new n.a(this));
            }
        } else {
            // for streamed videos, played through the cache
            downloadCache = getDownloadCache();
            preparePlayer();
            exoPlayer.f();
            exoPlayer.c.h.addIfAbsent(new n.a(this));
        }

    }

    // Handling the playback of the video
    // Is called when there is change in the playerbackstate of the player from ready to not ready or vice-versa
    @Override
    public void a(boolean playWhenReady, int playbackState) {
        String stateString;
        switch (playbackState) {
            case 1:
                stateString = "IDLE state";
                break;
            case 2:
                // Show loading progress bar of the video when ready
                loadingProgressBar.setVisibility(View.VISIBLE);
                stateString = "BUFFERING state";
                break;
            case 3:
                // Hide loading progress bar after the video starts playing
                loadingProgressBar.setVisibility(View.GONE);
                stateString = "READY state";
                break;
            // Each time this state is reached, the watched count goes up by one.
            case 4:
                Log.i("VideoPlayer", "ENDED state");
                // increment the videos watched number
                incrementVideosWatched(VideoUtils.getVideosWatched(context, getPackageName()));
                return;
            default:
                return;
        }
        // stateString contains the ExoPlayer state that has been changed
        // record the change in the Log
        Log.i("VideoPlayer", stateString);
    }

    /**
     * These overrides only forward to the interface defaults. Only a(boolean, int) and a(v) add
     * behaviour.
     */
    @Override
    public void c(int reason) {
        m0.a.super.c(reason);
    }

    @Override
    public void b() {
        m0.a.super.b();
    }

    @Override
    public void a(j0 playbackParameters) {
        m0.a.super.a(playbackParameters);
    }

    @Override
    public void a(v error) {
        Log.i("VideoPlayer", "ERROR state");
        Log.i("VideoPlayer", String.valueOf(error.b));
        Log.i("VideoPlayer", String.valueOf(error));
        Toast.makeText(context, "Unable to play", Toast.LENGTH_SHORT).show();
        Log.i("VideoPlayer", "Unable to play, error = "+error);
    }

    @Override
    public void b(boolean isShuffling) {
        m0.a.super.b(isShuffling);
    }

    @Override
    public void a(t0 timeline, Object manifest, int reason) {
        m0.a.super.a(timeline, manifest, reason);
    }

    @Override
    public void a(boolean b) {
        m0.a.super.a(b);
    }

    @Override
    public void a(d.d.b.b.c1.z trackGroups, d.d.b.b.e1.j_2 trackSelections) {
        m0.a.super.a(trackGroups, trackSelections);
    }

    @Override
    public void b(int repeatMode) {
        m0.a.super.b(repeatMode);
    }

    /**
     * Stores the given value plus one rather than re-reading the preference, so callers must pass
     * the current count.
     */
    private void incrementVideosWatched(int videosWatched) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(getPackageName()+".SHARED_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putInt("videosWatched", videosWatched+1);
        preferencesEditor.apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        getSupportActionBar().hide();
        // get a reference to the context
        context = getBaseContext();
        // get the source of the video that is, whether local or single/playlist
        videoSource = getIntent().getIntExtra("VIDEO_SOURCE", 0);
        // get the URL of the video/playlist
        videoUrl = getIntent().getStringExtra("VIDEO_URL");
        // get the title of the video being played
        videoTitle = getIntent().getStringExtra("VIDEO_TITLE");
        // The extra is null when absent. The adapter is attached only when it is non-null.
        relatedVideos = getIntent().getParcelableArrayListExtra("VIDEOS_RELATED");

        // For testing purposes show the URL in the logs
        Log.i("VideoPlayer", "videoURL: " + videoUrl);

        // Any other value, including the default 0, is treated as a stream.
        if (videoSource == 1) { // for local file videos
            localSource = true;
        }

        // Get a reference to the PlayerView in the layout file
        playerView = findViewById(R.id.player_view);

        // These parameters are for SimpleExoPlayer
        autoPlay = true;
        windowIndex = -1;
        // Non-zero on purpose relative to the check in startPlayback and preparePlayer; it equals
        // Long.MIN_VALUE + 1.
        playbackPosition = -9223372036854775807L;

        // Get reference to the ProgressBar for showing video loading activity
        // Progress bar has been initially made visible in the xml file
        loadingProgressBar = findViewById(R.id.progressBarVideoLoading);
        loadingProgressBar.setVisibility(View.GONE);
        // Get reference to the download progress bar, downloaded percentage number and video title text view
        downloadProgressBar = findViewById(R.id.progressBarDownload);
        downloadPercentageView = findViewById(R.id.progressBarDownloadPercentage);
        // Get reference to the videoTitle for showing video title activity
        titleView = findViewById(R.id.tv_videoTitle);
        relatedVideosLayout = findViewById(R.id.related_videos_layout);
        // Add the video title to the title view
        titleView.setText(videoTitle);

        // Get a reference, attach listeners and show/hide buttons
        downloadButton = findViewById(R.id.exo_download);
        Button shareButton = findViewById(R.id.exo_share);
        Button shareWhatsappButton = findViewById(R.id.exo_share_whatsapp);

        // Add onclick listeners to the buttons
        // If the video being played is local file video then remove download button
        if (localSource) {
            // remove download button
            downloadButton.setVisibility(View.GONE);
            // remove related videos
            relatedVideosLayout.setVisibility(View.GONE);
        } else {
            // The download button clears methodAfterDownload, so a finished download only reports
            // that it is done.
            downloadButton.setOnClickListener(view -> {
                if (hasStoragePermission()) {
                    // Have permission, do the thing!
                    // Create app directory if not exists
                    createAppDirectory();
                    // check whether video is already downloaded or not
                    if (!isVideoDownloaded()) {
                        Toast.makeText(context, "Downloading! Don't leave app until download is completed", Toast.LENGTH_LONG).show();
                        DownloadVideoTask downloadVideoAsyncTask = new DownloadVideoTask();
                        downloadVideoAsyncTask.execute(videoUrl);
                        methodAfterDownload = "";
                        // Show an ad after download of video is started
                        showInterstitialAd();
                    } else {
                        Toast.makeText(context, "Video is ready to share", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    requestStoragePermission();
                }
            });
        }

        shareButton.setOnClickListener(view -> {
            if (hasStoragePermission()) {
                // Have permission, do the thing!
                // Create app directory if not exists
                createAppDirectory();
                // check whether video is already downloaded or not
                if (!isVideoDownloaded()) {
                    Toast.makeText(context, "Downloading! Don't leave app until download is completed", Toast.LENGTH_LONG).show();
                    DownloadVideoTask downloadVideoAsyncTask = new DownloadVideoTask();
                    downloadVideoAsyncTask.execute(videoUrl);
                    // Set after execute(), but onPostExecute always runs later on the main thread,
                    // so it sees this value.
                    methodAfterDownload = "shareVideo";
                } else {
                    shareVideo();
                }
            } else {
                requestStoragePermission();
            }
        });

        shareWhatsappButton.setOnClickListener(view -> {
            if (hasStoragePermission()) {
                // Have permission, do the thing!
                // Create app directory if not exists
                createAppDirectory();
                // check whether video is already downloaded or not
                if (!isVideoDownloaded()) {
                    Toast.makeText(context, "Downloading! Don't leave app until download is completed", Toast.LENGTH_LONG).show();
                    DownloadVideoTask downloadVideoAsyncTask = new DownloadVideoTask();
                    downloadVideoAsyncTask.execute(videoUrl);
                    methodAfterDownload = "shareVideoWhatsApp";
                } else {
                    shareVideoWhatsApp();
                }
            } else {
                requestStoragePermission();
            }
        });

        // Builds whose package ends in "debug" use their own authority, because two installed apps
        // cannot declare the same provider authority.
        if (getPackageName().endsWith("debug")) {
            fileProviderAuthority = "com.jalbetro.a14auguststatus.debug.fileprovider";
        } else {
            fileProviderAuthority = "com.jalbetro.a14auguststatus.fileprovider";
        }

        /**
         * Get an instance of AdView for loading the banner ad
         */
        adView = findViewById(R.id.adViewBannerVideoPlayerScreen);
        /**
         * Load the banner ad with an AdRequest
         */
        adRequest = new e_2.a().a();
        adView.a(adRequest);

        /**
         * Initialise Interstitial Ad
         */
        interstitialAd = new j_2(this);
        interstitialAd.a(getString(R.string.admob_interstitial_ad_id));
        // load the ad request to the interstitial ad
        interstitialAd.a(new e_2.a().a());
        // Resume playback and reload the ad when the interstitial ad is closed
        interstitialAd.a(new d.d.b.c.a.c_2(){
            @Override
            public void a() {
                // Resumes only a video that the ad paused, if a player is there when the ad closes.
                if (pausedForAd && exoPlayer != null && !isPlaying()) {
                    // play the video
                    exoPlayer.a(true);
                }
                pausedForAd = false;
                // reload the interstitial ad
                interstitialAd.a(new e_2.a().a());
            }
        });

        relatedVideosRecycler = findViewById(R.id.rv_relatedVideos_videoPlayer);

        if (relatedVideos != null) {
            // Setup the relatedVideosAdapter with the related videos
            relatedVideosAdapter = new RelatedVideosAdapter(context, relatedVideos);
            relatedVideosRecycler.setHasFixedSize(true);
            relatedVideosRecycler.setAdapter(relatedVideosAdapter);
        }
    }

    /**
     * Start and release are paired by the same test on e0.a. Above 23 the player lives from
     * onStart to onStop; otherwise it lives from onResume to onPause. The two branches are exact
     * complements, so each start has exactly one release.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Runs the app in multi=window support
        if (e0.a > 23) {
            startPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check stops a second prepare when onStart has already built the player.
        // preparePlayer would otherwise re-prepare an existing player.
        if (e0.a <= 23 || exoPlayer == null) {
            startPlayback();
        }
        // resume the banner ad and load it again
        adView.c();
        adView.a(adRequest);
        // show an ad after the video has been shared
        switch (lastShareMethod) {
            case "shareVideo":
            case "shareVideoWhatsApp":
                showInterstitialAd();
                // one ad per share
                lastShareMethod = "";
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (e0.a <= 23) {
            releasePlayer();
        }
        adView.b();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (e0.a > 23) {
            releasePlayer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroy the adView
        adView.a();
    }

    private boolean isPlaying() {
        // States 4 and 1 are the ones a(boolean, int) logs as ENDED and IDLE. A player in either
        // state is never reported as playing.
        return exoPlayer != null
                && exoPlayer.U() != 4
                && exoPlayer.U() != 1
                && exoPlayer.a0();
    }

    /*
     * This frees the resources used by the exoplayer
     * This should be called to free the resources, exoplayer uses
     */
    private void releasePlayer() {
        // The state must be saved before the player is released and nulled. After that,
        // savePlaybackState finds a null player and keeps the old values.
        if (localSource) {
            if (exoPlayer != null) {
                // Save the values in the exoPlayer on Stop
                savePlaybackState();
                // Release the resources held by the exoplayer
                exoPlayer.d();
                exoPlayer = null;
                mediaSource = null;
            }
        } else {
            if (exoPlayer != null) {
                // Save the values in the exoPlayer on Stop
                savePlaybackState();
                // Release the resources held by the exoplayer
                exoPlayer.d();
                exoPlayer = null;
                mediaSource = null;
                // release the cache as well
                downloadCache.a();
                downloadCache = null;
                databaseProvider = null;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("auto_play", autoPlay);
        outState.putInt("window", windowIndex);
        outState.putLong("position", playbackPosition);
        outState.putString("methodAfterDownload", methodAfterDownload);
        // localSource is saved because it is an instance field and would otherwise reset to false
        // after recreation.
        outState.putBoolean("local_source", localSource);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // the state of the video that was saved in onSaveInstanceState(), is extracted in this method
        autoPlay = savedInstanceState.getBoolean("auto_play");
        windowIndex = savedInstanceState.getInt("window");
        playbackPosition = savedInstanceState.getLong("position");
        methodAfterDownload = savedInstanceState.getString("methodAfterDownload");
        localSource = savedInstanceState.getBoolean("local_source");

        // onRestoreInstanceState runs after onStart. Where onStart already built the player, the
        // restored state is applied to it before it is read back.
        if (exoPlayer != null) {
            exoPlayer.a(autoPlay);
            exoPlayer.a(exoPlayer.k0(), playbackPosition);
        }
        savePlaybackState();
    }

    // store the current state of the player
    private void savePlaybackState() {
        if (exoPlayer != null) {
            autoPlay = exoPlayer.a0();
            windowIndex = exoPlayer.k0();
            // Negative positions are clamped to 0, and 0 later skips the seek in startPlayback and
            // preparePlayer.
            playbackPosition = Math.max(0, exoPlayer.Y());
        }
    }

    // check for write access to the external storage directory
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    // request code of the storage permission
    private static final int RC_STORAGE_PERMS = 1;

    private void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(VideoPlayer.this, WRITE_EXTERNAL_STORAGE)) {
            // Provide an additional rationale to the user if the request was denied before
            Snackbar snackbar = Snackbar.make(playerView, "Your permission required to store files in internal storage", Snackbar.LENGTH_INDEFINITE);
            View.OnClickListener requestAgainListener = view -> {
                // Request the permission again.
                ActivityCompat.requestPermissions(VideoPlayer.this, new String[]{WRITE_EXTERNAL_STORAGE}, RC_STORAGE_PERMS);
            };
            // attach the "Ok!" action to the snackbar
            TextView actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty("Ok!") && requestAgainListener != null) {
                snackbar.hasAction = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText("Ok!");
                actionView.setOnClickListener(new d.d.b.d.h0.o(snackbar, requestAgainListener));
            } else {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.hasAction = false;
            }
            snackbar.show();
        } else {
            Snackbar.make(playerView, "Storage Permission not available", Snackbar.LENGTH_SHORT).show();
            // Request the permission. The result will be received in onRequestPermissionResult()
            ActivityCompat.requestPermissions(VideoPlayer.this, new String[]{WRITE_EXTERNAL_STORAGE}, RC_STORAGE_PERMS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, as happens when the request is interrupted, is treated as a
        // denial.
        if (requestCode == RC_STORAGE_PERMS) {
            // Request for storage permission
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted, nothing more to do.

            } else {
                // Permission request was denied.
                Snackbar.make(playerView, "Storage permission was denied!", Snackbar.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Same path as getAppDirectory and isVideoDownloaded; all three must agree.
     */
    private void createAppDirectory() {
        File dir14AugustStatus = new File(Environment.getExternalStorageDirectory() + "/14 August Status/");
        if (dir14AugustStatus.exists() == false) {
            dir14AugustStatus.mkdirs();
            Log.i("VideoPlayer", "[createAppDirectory] 14 August Status does'nt exist, creating new");
        }
        else {
            Log.i("VideoPlayer", "[createAppDirectory] 14 August Status is present");
        }
    }

    private static File getAppDirectory (VideoPlayer videoPlayer) {
        File dir14AugustStatus = new File(Environment.getExternalStorageDirectory() + "/14 August Status/");
        Log.i("VideoPlayer", "[dir14AugustStatus]" + dir14AugustStatus);
        if(!dir14AugustStatus.exists()) {
            Log.i("VideoPlayer", "[getAppDirectory] 14 August Status does'nt exist, creating new");
            dir14AugustStatus.mkdirs();
        }
        else {
            Log.i("VideoPlayer", "[getAppDirectory] 14 August Status is present");
        }

        return dir14AugustStatus;
    }

    // resolve the video file for the given title, keeping it inside the app directory
    private static File getVideoFile(File appDirectory, String title) throws IOException {
        File videoFile = new File(appDirectory, title + ".mp4");
        String basePath = appDirectory.getCanonicalPath() + File.separator;
        if (!videoFile.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid video title: " + title);
        }
        return videoFile;
    }

    /**
     * Besides answering, this sets shareUri as a side effect. shareVideo and shareVideoWhatsApp
     * call it just before reading shareUri, so that call must stay in front of them.
     */
    public boolean isVideoDownloaded() {
        // Return true if the file downloaded
        File videoFile;
        try {
            // This path must match createAppDirectory and getAppDirectory, or a downloaded file is
            // never found.
            videoFile = getVideoFile(new File(Environment.getExternalStorageDirectory() + "/14 August Status/"),
                    videoTitle);
        } catch (IOException e) {
            Log.e("VideoPlayer", "Invalid video file: " + e.getMessage());
            return false;
        }
        if (videoFile.exists() && videoFile.canRead()) {
            // the file provider gives the content uri of the file
            shareUri = FileProvider.getPathStrategy(context, fileProviderAuthority)
                    .getUriForFile(videoFile);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the interstitial ad if it has been loaded
     */
    private void showInterstitialAd() {
        zj2 adManager = interstitialAd.a;
        boolean isAdLoaded;
        try {
            if (adManager.e != null) {
                isAdLoaded = adManager.e.s();
            } else {
                isAdLoaded = false;
            }
        } catch (RemoteException remoteException) {
            t.e("#007 Could not call remote method.", remoteException);
            isAdLoaded = false;
        }
        if (isAdLoaded) {
            // Pauses so the video does not run behind the ad. The close listener set in onCreate
            // resumes playback and loads the next ad.
            if (isPlaying()) {
                exoPlayer.a(false);
                pausedForAd = true;
            }
            interstitialAd.a();
        }
    }

    @Override
    public void onBackPressed() {
        if (exoPlayer != null) {
            // pause the play back when user presses the back key on device
            exoPlayer.a(false);
            // Update the value of the videos watched
            // Calculate the percentage of video that the user has watched
            int videosWatched = VideoUtils.getVideosWatched(context, getPackageName());
            if (videosWatched < 6) {
                // Multiplying by 100 before dividing keeps integer division from truncating to 0.
                // For example, 30,000 * 100 / 60,000 = 50, which counts.
                long currentPos = exoPlayer.m0()*100;
                exoPlayer.f();
                long durationPercentage =  currentPos/exoPlayer.c.J();
                // State 4 is the one a(boolean, int) already counts as ENDED, so skipping it here
                // avoids counting one viewing twice. Counting stops once 6 videos are recorded.
                if (exoPlayer.U() != 4 && durationPercentage >= 50) {
                    incrementVideosWatched(videosWatched);
                }
            }
        }
        super.onBackPressed();
    }

    public void shareVideo() {
        // share the downloaded video with user selected app
        if (hasStoragePermission()) {
            // check whether video is already downloaded or not
            if (isVideoDownloaded()) {
                if (shareUri != null) {
                    Log.i("VideoPlayer", "videoShareUri = " + shareUri);
                    Intent videoShareIntent = new Intent(Intent.ACTION_SEND);
                    // give temporary access permission to the content URI
                    videoShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // set the type of the data
                    videoShareIntent.setType("video/mp4");
                    // add the subject
                    videoShareIntent.putExtra(Intent.EXTRA_SUBJECT, "14 August Status App");
                    // add the text
                    videoShareIntent.putExtra(Intent.EXTRA_TEXT, videoTitle + "\nClick to install: " + getString(R.string.app_google_play_link));
                    videoShareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    videoShareIntent = Intent.createChooser(videoShareIntent, videoTitle + "Status");
                    startActivity(videoShareIntent);
                    // make the last performed share operation on the video has done
                    lastShareMethod = "shareVideo";
                } else {
                    Toast.makeText(this, "Download video first", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            requestStoragePermission();
        }
    }

    private void shareVideoWhatsApp() {
        // share the downloaded video with whatsapp
        if (hasStoragePermission()) {
            // check whether video is already downloaded or not
            if (isVideoDownloaded()) {
                if (shareUri != null) {
                    Log.i("VideoPlayer", "videoShareUri = " + shareUri);
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                    whatsappIntent.setPackage("com.whatsapp");
                    // give temporary access permission to the content URI
                    whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // set the type of the data
                    whatsappIntent.setType("video/mp4");
                    // add the subject
                    whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "14 August Status App");
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, videoTitle + "\n14 August Status App");
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    // try start an activity with the above intent if not found then show toast
                    try {
                        startActivity(whatsappIntent);
                        // store data that the video has been shared using whatsapp intent
                        lastShareMethod = "shareVideoWhatsApp";
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(context, "Whatsapp is not installed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Download video first", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            requestStoragePermission();
        }
    }

    /**
     * Inner, non-static class: it reads the activity's views and videoTitle and calls its share
     * methods when finished.
     */
    @SuppressLint("StaticFieldLeak")
    class DownloadVideoTask extends AsyncTask<String, String, String> {

        String filePath;
        String fileTitle;
        int lastProgress;

        public DownloadVideoTask() {}

        /**
         * Before starting background thread
         * Show the download progress bar
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            lastProgress = 0;
            downloadProgressBar.setVisibility(View.VISIBLE);
            downloadProgressBar.setIndeterminate(true);
            downloadPercentageView.setText(lastProgress + " %");
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... urls) {
            int count;
            try {
                URL url = new URL(urls[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // getting file length
                int lengthOfFile = connection.getContentLength();

                // input stream to read file with an 8 KB buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file into the app directory
                fileTitle = videoTitle;
                // The title is read once when the download starts, so a later change to videoTitle
                // does not move the file being written.
                filePath = getVideoFile(getAppDirectory(VideoPlayer.this), fileTitle).getPath();
                Log.i("VideoPlayer", "Download Folder: " + filePath);

                // Written under a temporary name until complete, so a partial file is never taken
                // for the video.
                OutputStream output = new FileOutputStream(filePath + ".part");

                Log.i("VideoPlayer", "File Path = " + filePath);
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // long arithmetic matters here: with int, total * 100 overflows past about
                    // 21,474,836 bytes. For example, 1,250,000 of 5,000,000 bytes gives
                    // 125,000,000 / 5,000,000 = 25. A content length of 0 throws
                    // ArithmeticException, which the catch below turns into "Something went
                    // wrong".
                    long percentCompleted = (total * 100) / lengthOfFile;
                    // publishing progress update
                    publishProgress("" + (int) percentCompleted);

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                new File(filePath + ".part").renameTo(new File(filePath));

                return "Downloaded at: " + filePath;

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                if (filePath != null) new File(filePath + ".part").delete();
            }
            return "Something went wrong";
        }

        @Override
        protected void onProgressUpdate(String[] values) {
            // update the progress bar with current completed progress
            downloadProgressBar.setIndeterminate(false);
            // The first update switches the bar from indeterminate to a 0–100 value.
            downloadProgressBar.setProgress(Integer.parseInt(values[0]));
            // Change the current downloaded percentage number text
            downloadPercentageView.setText(Integer.parseInt(values[0]) + " %");
        }

        /**
         *Once background thread finish its execution
         */
        @Override
        protected void onPostExecute(String message) {
            // A failed download only shows its message. After a successful one, the button that
            // started it decides, through methodAfterDownload, whether the video is shared.
            if (!message.startsWith("Downloaded at: ")) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return;
            }
            switch (methodAfterDownload) {
                case "shareVideo":
                    shareVideo();
                    break;
                case "shareVideoWhatsApp":
                    shareVideoWhatsApp();
                    break;
                default:
                    Toast.makeText(context, videoTitle + " downloaded", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The given file source as the data source that VideoSourceFactory hands out.
     */
    public static i_2 asDataSource(q source) {
        return source;
    }

    /**
     * Cache used for playing the streamed videos
     */
    private static d.d.b.b.g1.y.b_2 downloadCache;
    private static d.d.b.b.w0.b_2 databaseProvider;

    private synchronized d.d.b.b.g1.y.b_2 getDownloadCache() {
        // getExternalFilesDir(null) returns null when shared storage is unavailable, so the cache
        // falls back to internal app storage.
        if (downloadCache == null) {
            if (downloadBaseDir == null) {
                downloadBaseDir = getExternalFilesDir(null);
                if (downloadBaseDir == null) {
                    downloadBaseDir = getFilesDir();
                }
            }
            File cacheDirectory = new File(downloadBaseDir, "downloads");
            downloadCache =
                    new u(cacheDirectory, new d.d.b.b.g1.y.s(), getDatabaseProvider());
        }
        return downloadCache;
    }

    private d.d.b.b.w0.b_2 getDatabaseProvider() {
        if (databaseProvider == null) {
            databaseProvider = new c_2(context);
        }
        return databaseProvider;
    }

    /**
     * Static and driven entirely by static fields. videoUrl, downloadCache, playerView and
     * loadingProgressBar must already be set.
     */
    public static void preparePlayer() {
        loadingProgressBar.setVisibility(View.VISIBLE);
        boolean isNewPlayer = exoPlayer == null;
        if (isNewPlayer) {
            exoPlayer = z.a(context, new d_2());
        }
        exoPlayer.a(autoPlay);
        exoPlayer.a(1);
        // prepare the player with the source
        // Store the video url in uri
        videoUri = Uri.parse(videoUrl);
        // Create a source from the cache DataSourceFactory
        d.d.b.b.g1.y.f_2 cacheDataSourceFactory =
                new f_2(downloadCache, new o("14AugustStatusApp"));
        d.d.b.b.z0.e_2 extractorsFactory = new d.d.b.b.z0.e_2();
        // Create a Progressive Media Source using the source video uri and using the cache datasource factory
        mediaSource = new s(videoUri, cacheDataSourceFactory, extractorsFactory, new d.d.b.b.g1.p(), null, 1048576, null);
        exoPlayer.a(mediaSource);
        playerView.setPlayer(exoPlayer);

        // The saved position is applied only to a newly built player, so re-preparing an existing
        // one does not jump back.
        if (isNewPlayer) {
            if (playbackPosition != 0) {
                exoPlayer.a(exoPlayer.k0(), playbackPosition);
            }
            Log.i("VideoPlayer", "Cache Space = " + downloadCache.b());
        }
    }
}
