/*
 * Lists the video files saved in the app's folder on external storage, newest first, in a
 * RecyclerView under a banner view. onCreate builds the list and adapter once, and onCreateView
 * attaches them and schedules loadVideos. loadVideos either asks for permissions or rescans the
 * folder into the list and notifies the adapter. onRequestPermissionsResult reruns the scan once
 * request 1 is granted and shows a Snackbar when it is denied.
 */
package app.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.videos.FileNode;
import app.videos.downloads.DownloadItem;
import app.videos.downloads.DownloadsAdapter;

import com.jalbetro.a14auguststatus.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import d.d.b.c.a.e_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadsFragment extends Fragment {

    public RecyclerView recyclerView;
    public List<DownloadItem> videoList;
    public DownloadsAdapter adapter;
    public AdView adView;
    public Context context;
    public e_2 adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        adRequest = new e_2.a().a();
        videoList = new ArrayList<>();
        // The adapter gets the same list object that loadVideos later clears and refills in place.
        adapter = new DownloadsAdapter(context, videoList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_downloads, container, false);
        adView = view.findViewById(R.id.fragment_adViewBannerDownloadedVideoListScreen);
        recyclerView = view.findViewById(R.id.fragment_rv_downloads);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // The scan is posted 100 ms ahead on this thread's Handler, so it runs after onCreateView
        // has returned and the adapter is already attached.
        new Handler().postDelayed(this::loadVideos,100);
        adView.a(adRequest);
        return view;
    }

    public void loadVideos() {
        /*
            check if the permission is already available
            if not request the user to grant it
         */
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The request runs only when both permissions are missing; if either one is granted,
            // the else branch scans the folder.
            String[] PERMISSIONS = {
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_COARSE_LOCATION
            };
            // the rationale check's result is not used: the message is always shown before asking
            ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Toast.makeText(context, "Your permission required to store files in internal storage", Toast.LENGTH_LONG).show();
            // Request code 1 is the code that onRequestPermissionsResult matches in order to rerun
            // this method.
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, 1);
        } else {
            if (videoList != null) {
                // Clearing first keeps a rescan from duplicating the entries already listed.
                videoList.clear();
            }
            final String folderPath = Environment.getExternalStorageDirectory() + "/14 August Status/";
            File f = new File(folderPath);
            final FileNode root = new FileNode(f);
            if (!f.exists()) {
                // listChildren returns null for a path that is not a directory, so the folder is
                // created before it is listed.
                f.mkdirs();
            }
            ArrayList<FileNode> rootChildren = root.listChildren();
            if (rootChildren != null) {
                for (FileNode child : rootChildren) {
                    // listChildren yields files oldest first, and each one is inserted at index 0,
                    // so the list ends newest first: files modified at times 1, 2 and 3 end up as
                    // 3, 2, 1.
                    final Uri outFileUri = Uri.parse("file://" + child.file.getAbsolutePath());
                    // replace removes every ".mp4" in the name, so "clip.mp4" becomes "clip".
                    final String videoTitle = child.file.getName().replace(".mp4", "");
                    // createVideoThumbnail returns null when it cannot decode a frame, so such
                    // items carry a null thumbnail.
                    final Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(child.file.getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
                    final DownloadItem item = new DownloadItem(outFileUri, videoTitle, videoThumbnail);
                    videoList.add(0, item);
                }
            }
            // Through the adapter's observable, every row is rebound.
            adapter.mObservable.notifyChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        View view;
        String text;

        if (requestCode == 1) {
            // The scan reruns only when exactly two results come back with the first one, storage,
            // granted.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Permission is granted
                loadVideos();
                return;
            }
            view = recyclerView;
            text = "Storage permission was denied!";
        } else if (requestCode == 2) {
            // Request code 2 is never issued in this class.
            if (grantResults.length == 2 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //Permission is granted
                return;
            }
            view = recyclerView;
            text ="Location permission was denied!";
        } else {
            return;
        }
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        adView.a();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        adView.b();
        super.onPause();
    }

    @Override
    public void onResume() {
        adView.c();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
