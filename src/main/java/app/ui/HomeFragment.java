/*
 * Fetches a JSON array of videos from url, turns it into VideoItem entries in random order and
 * shows them in a RecyclerView. A progress bar shows during loading, and on failure an offline
 * layout with a retry button. loadVideos resets the views and queues a request whose first lambda
 * passes the body to parseVideos. The search field in the options menu filters the parsed list by
 * title. The list, its adapter, the RecyclerView and the SearchView are static, so VideoUtils and
 * later instances read the last values stored.
 */
package app.ui;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.videos.list.VideoItem;
import app.videos.list.VideoListAdapter;

import com.jalbetro.a14auguststatus.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import d.a.b.a;
import d.a.b.j_2;
import d.a.b.k;
import d.a.b.m;
import d.a.b.o;
import d.a.b.r;
import d.a.b.s;
import d.a.b.v.f_2;
import d.d.b.c.a.e_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

  public AdView adViewBottom;
	public AdView adViewTop;
  public Context context;
  public ProgressBar progressBar;
  public static VideoListAdapter videoAdapter;
  /**
   * This stays null until the first parse; VideoUtils.findVideos reads it directly.
   */
  public static List<VideoItem> videoItems;
  public static RecyclerView videoRecyclerView;
  public static SearchView searchView = null;
  /**
   * The system property status.videos.url overrides the default address.
   */
  public String url = System.getProperty("status.videos.url", "https://status-videos.example/14augustapp/files.php");
  public SearchView.OnQueryTextListener queryListener;
  public d.a.b.v.h_2 videoRequest;
  public View offlineLayout;
  public e_2 adRequest;
  public FloatingActionButton refreshButton;
  public ViewPager viewPager;
  public o queue;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = getContext();
    // enable the options menu and refresh it if the fragment is already added and shown
    if (!mHasMenu) {
      // Setting these fields has the effect of setHasOptionsMenu(true); without it
      // onCreateOptionsMenu, and so the search view, is never set up.
      mHasMenu = true;
      if (isAdded() && !mHidden) {
        getActivity().supportInvalidateOptionsMenu();
      }
    }
    adRequest = new e_2.a().a();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_home_old, container, false);
    offlineLayout = view.findViewById(R.id.offline_layout);
	  offlineLayout.setVisibility(View.GONE);

	  Button gotoDownloads = view.findViewById(R.id.btn_goto_downloads);
    gotoDownloads.setOnClickListener(v -> {
      viewPager = getActivity().findViewById(R.id.viewPager);
      // Index 1 is the ViewPager's second page, and true makes the switch scroll smoothly.
      viewPager.setCurrentItem(1, true);
    });

    Button refreshVideosBtn = view.findViewById(R.id.btn_retry);
    refreshVideosBtn.setOnClickListener(view1 -> {
      loadVideos();
    });

    videoRecyclerView = view.findViewById(R.id.fragment_rv_video_thumbnail);
    adViewBottom = view.findViewById(R.id.fragment_adViewBannerVideoListScreen);
    adViewTop = view.findViewById(R.id.fragment_adViewBannerVideoListScreenTop);
    videoRecyclerView.setHasFixedSize(true);
	  progressBar = view.findViewById(R.id.fragment_progressBarVideoLoading);
    progressBar.setVisibility(View.VISIBLE);
	  refreshButton = view.findViewById(R.id.fabRefresh);
	  refreshButton.setOnClickListener(view1 -> loadVideos());
    adViewBottom.a(adRequest);
    adViewTop.a(adRequest);
    // Loading starts here rather than in onCreate because loadVideos reads offlineLayout,
    // progressBar and videoRecyclerView, which exist only after inflation.
    loadVideos();
    return view;
  }

  /**
   * loads videos from server
   */
  public final void loadVideos() {
    // Every load starts from the same state, with the offline view and the list hidden and the
    // progress bar shown; the lambdas below decide what appears next.
    if(offlineLayout.getVisibility() == View.VISIBLE) {
		  offlineLayout.setVisibility(View.GONE);
    }
	  if(videoRecyclerView.getVisibility() == View.VISIBLE) {
		  videoRecyclerView.setVisibility(View.GONE);
	  }
	  if(progressBar.getVisibility() == View.GONE) {
      progressBar.setVisibility(View.VISIBLE);
    }
    videoRequest = new d.a.b.v.h_2(url,
            response -> parseVideos(response),
            error -> {
              progressBar.setVisibility(View.GONE);
              // Only these error types bring back the offline view with its retry button; after
              // any other error only the progress bar is hidden, and the list stays hidden.
              if (error instanceof m ||
                      error instanceof s ||
                      error instanceof a ||
                      error instanceof r ||
                      error instanceof k) {
			          offlineLayout.setVisibility(View.VISIBLE);
              }
              progressBar.setVisibility(View.GONE);
            });

    /*
     * Instantiate the cache
     */
    d.a.b.v.d_2 cache = new d.a.b.v.d_2(new File(context.getCacheDir(), "volley"));
    /*
     * Instantiate the network
     */
    d.a.b.v.b_2 network = new d.a.b.v.b_2(new f_2());
    // Instantiate the RequestQueue with the cache and network once; later loads reuse it.
    if (queue == null) queue = new o(cache, network);
    // Stop any running dispatchers of the queue
    d.a.b.d_2 cacheDispatcher = queue.i;
    // The cache and network built above are used only when queue is still null. Every call,
    // though, flags and interrupts the object in queue.i and each non-null element of queue.h,
    // then stores and starts new ones in their place.
    if (cacheDispatcher != null) {
      cacheDispatcher.f = true;
      cacheDispatcher.interrupt();
    }
    for (j_2 dispatcher : queue.h) {
      if (dispatcher != null) {
        dispatcher.f = true;
        dispatcher.interrupt();
      }
    }
    // Start the cache dispatcher and the network dispatchers
    (queue.i = new d.a.b.d_2(queue.c, queue.d, queue.e, queue.g)).start();
    for (int i = 0; i < queue.h.length; i++) {
      j_2 dispatcher = new j_2(queue.d, queue.f, queue.e, queue.g);
      queue.h[i] = dispatcher;
      dispatcher.start();
    }
    // Add the request to the RequestQueue
    queue.a(videoRequest);
    videoRequest.j = true;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Inflate the menu, this adds items to the action bar if it is present.
    inflater.inflate(R.menu.menu_main, menu);
    // If the menu has no search item, the static searchView keeps whatever an earlier call stored.
    final MenuItem item = menu.findItem(R.id.action_search);
    //create a SearchManger
    final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
    if (item != null) {    // Check this item is not null to avoid crashing !!
      searchView = (SearchView) item.getActionView();
    }
    if (searchView != null) {     // nothing can be searched without the search view
      searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
      queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
          // Returning false leaves submission to the SearchView's default handling; filtering
          // happens on each text change instead.
          return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
          // Nothing to filter until the first response is parsed.
          if (videoItems == null) return false;
          List<VideoItem> newVideoItems = new ArrayList<>();
          // Matching is a case-insensitive substring test on the title, so "flag" matches "Flag
          // Song". Empty text shows the full list again.
          if (!newText.isEmpty() && videoItems.size() != 0) {
            for (int i = 0; i < videoItems.size(); i++) {
              if (videoItems.get(i).title.toLowerCase().contains(newText.toLowerCase()))
                newVideoItems.add(videoItems.get(i));
            }
            // A new adapter is set on every keystroke; the full list itself is never changed by
            // filtering.
            videoAdapter = new VideoListAdapter(context, newVideoItems);
            videoRecyclerView.setAdapter(videoAdapter);
          } else {
            videoAdapter = new VideoListAdapter(context, videoItems);
            videoRecyclerView.setAdapter(videoAdapter);
          }
          videoAdapter.notifyDataSetChanged();
          return false;
        }
      };

      searchView.setOnQueryTextListener(queryListener);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // Choosing any item other than search reattaches the listener; returning false lets other
    // handlers see the selection.
    if (id != R.id.action_search) {
      searchView.setOnQueryTextListener(queryListener);
    }
    return false;
  }

  public final void parseVideos(String response) {
    // On a JSONException the list keeps the entries parsed so far, and the offline layout with
    // its retry button replaces the progress bar.
    videoItems = new ArrayList<>();
    try {
      // Every element needs string values under videoUrl, thumbUrl and title; a missing key throws
      // JSONException.
      JSONArray jsonArray = new JSONArray(response);
      VideoItem videoItem;
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject jsonObject = jsonArray.getJSONObject(i);
        String videoUrl = jsonObject.getString("videoUrl");
        String thumbUrl = jsonObject.getString("thumbUrl");
        String videoTitle = jsonObject.getString("title");
        videoItem = new VideoItem(thumbUrl, videoUrl, videoTitle);
        // entries are appended in response order before the shuffle
        videoItems.add(i, videoItem);
      }
      // The views change only after the whole array has parsed, so a failed parse never shows the
      // list.
      progressBar.setVisibility(View.GONE);
			videoRecyclerView.setVisibility(View.VISIBLE);
			refreshButton.setVisibility(View.VISIBLE);
      // The shuffle runs before the adapter is built, so each load shows a new order, and search
      // results follow it.
      Collections.shuffle(videoItems);
      if (videoItems != null) {
        videoAdapter = new VideoListAdapter(context, videoItems);
        videoRecyclerView.setAdapter(videoAdapter);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      progressBar.setVisibility(View.GONE);
      offlineLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onDestroy() {
    adViewBottom.a();
    adViewTop.a();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    adViewBottom.b();
    adViewTop.b();
    super.onPause();
  }

  @Override
  public void onResume() {
    adViewBottom.c();
    adViewTop.c();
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
