/*
 * Binds VideoItem entries to RecyclerView rows, each showing an image requested by video id and
 * the title text. A tap takes the item at the holder's adapter position and runs
 * VideoUtils.findVideos on its title. It then launches VideoPlayer with the url, the title and
 * that related list as a Parcelable extra. Image requests are built through the i_2 chain in
 * onBindViewHolder, with R.drawable.splash_image passed in before the target view.
 */
package app.videos.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbetro.a14auguststatus.Activity.VideoPlayer;
import com.jalbetro.a14auguststatus.R;

import app.videos.VideoUtils;
import app.videos.related.VideoInfo;

import d.b.a.b_2;
import d.b.a.i_2;
import d.b.a.j_2;
import d.b.a.n.n.k;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter {

    /**
     * Indexed by adapter position in both binding and the click handler; the constructor stores
     * the caller's list without copying it.
     */
    public List<VideoItem> videos;
    /**
     * Serves both the image request chain and startActivity, so it must be a Context that can
     * launch activities.
     */
    public final Context context;

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView caption;
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            caption = itemView.findViewById(R.id.tv_video_caption);

            itemView.setOnClickListener(view -> {

                int position = getAdapterPosition();
                VideoItem video = videos.get(position);
                String url = video.getUrl();
                String title = video.getTitle();

                // The related list is computed on the click itself, before the activity starts,
                // and is keyed only on the title text.
                ArrayList<VideoInfo> relatedVideos = VideoUtils.findVideos(title);

                Intent intent = new Intent(context, VideoPlayer.class);
                intent.putExtra("VIDEO_URL", url);
                intent.putExtra("VIDEO_TITLE", title);
                // This works as an extra because VideoInfo implements Parcelable; the list is
                // written out with the Intent.
                intent.putParcelableArrayListExtra("VIDEOS_RELATED", relatedVideos);
                context.startActivity(intent);

            });
        }
    }

    public VideoListAdapter (Context context, List<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.iv_activity_main, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        VideoItem video = videos.get(position);

        String id = video.getId();
        String title = video.getTitle();

        // load the thumbnail for the video id into the view
        j_2 requestManager = b_2.b(context);
        i_2 requestBuilder = new i_2(requestManager.b, requestManager, Drawable.class, requestManager.c_4);
        requestBuilder.G = id;
        requestBuilder.J = true;
        ((i_2) ((i_2) requestBuilder.a(R.drawable.splash_image)).a(k.c)).a(viewHolder.thumbnail);
        viewHolder.caption.setText(title);

    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
