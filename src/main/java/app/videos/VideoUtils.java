package app.videos;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.ui.HomeFragment;
import app.videos.list.VideoItem;
import app.videos.related.VideoInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class VideoUtils {

    /**
     * If the name contains "part" (in any case) its last 8 characters are cut off and the rest is the search query.
     * Returns the loaded videos whose title contains the query but not the whole name.
     */
    public static ArrayList<VideoInfo> findVideos(String videoName) {
        //  videos matching the query
        List<VideoItem> itemsList = new ArrayList<>();
        // "part" is matched in any case, then 8 characters are cut, e.g. "Flag Song part 01" (17)
        // gives "Flag Song" (9). A name under 8 characters that contains "part" is cut to the empty
        // query.
        String query = videoName.toLowerCase().contains("part") ? videoName.substring(0, Math.max(0, videoName.length() - 8)) : videoName;
        int index = 0;
        if (HomeFragment.videoItems != null){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Unlike the "part" test, title matching is case-sensitive. Titles containing the
                // whole name are excluded.
                itemsList = HomeFragment.videoItems.stream()
                        .filter(item -> item.title.contains(query) && !item.title.contains(videoName))
                        .collect(Collectors.toList());
            }
            else {
                // Same filter as the stream branch; index++ appends matches in their original
                // order.
                for (int i = 0; i < HomeFragment.videoItems.size(); i++) {
                        String title = HomeFragment.videoItems.get(i).title;
                        if (title.contains(query) && !title.contains(videoName)) itemsList.add(index++, HomeFragment.videoItems.get(i));
                }
            }
        }
        List videoInfoList = new ArrayList<>();
        try {
            videoInfoList.addAll(itemsList);
        }catch (NullPointerException e) {
            e.printStackTrace();
        }
        return (ArrayList<VideoInfo>) videoInfoList;
    }

    /**
     * return how many videos user watched
     */
    public static int getVideosWatched(Context context, String packageName) {
        // Both methods read and write the preferences file named after packageName. The count is 0
        // until one is stored.
        SharedPreferences sharedPreferences = context.getSharedPreferences(packageName + ".SHARED_PREFS", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("videosWatched", 0);
    }

    public static void setHasRated(Context context, String packageName, boolean hasRated) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(packageName + ".SHARED_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putBoolean("hasRated", hasRated);
        // apply writes to disk in the background; the new value is visible to readers of these
        // preferences at once.
        ed.apply();
    }

}
