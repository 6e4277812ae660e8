/*
 * Lists related VideoInfo entries inside VideoPlayer. On a tap, it switches the player to the
 * chosen video in place rather than starting a new activity. The click writes url and title into
 * VideoPlayer's static fields, updates its title view and calls preparePlayer. It then installs a
 * fresh RelatedVideosAdapter, built from VideoUtils.findVideos(title), on VideoPlayer's static
 * recycler. Binding and clicks both catch NullPointerException from a null entry and skip the
 * missing values.
 */
package app.videos.related;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbetro.a14auguststatus.Activity.VideoPlayer;
import com.jalbetro.a14auguststatus.R;

import app.videos.VideoUtils;

import d.b.a.b_2;
import d.b.a.i_2;
import d.b.a.j_2;
import d.b.a.n.n.k;

import java.util.ArrayList;

public class RelatedVideosAdapter extends RecyclerView.Adapter {

    /**
     * Held exactly as received from the constructor, often a findVideos result, and indexed by
     * adapter position.
     */
    public ArrayList<VideoInfo> videos;
    public Context context;

    public class RelatedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView thumbnail;
        public TextView caption;
        public RelatedViewHolder(@NonNull View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.iv_thumbnail_relatedVideos);
            caption = itemView.findViewById(R.id.tv_video_caption__relatedVideos);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            int position = getAdapterPosition();
            VideoInfo video = videos.get(position);
            // Both stay null if the entry at this position is null, which sends the click to the
            // toast branch.
            String url = null;
            String title = null;

            try {
                url = video.getUrl();
                title = video.getTitle();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            if (url != null && title != null) {

                // url and title are stored in the shared statics before preparePlayer is called,
                // and the related list is replaced only after that.
                VideoPlayer.videoUrl = url;
                VideoPlayer.videoTitle = title;
                VideoPlayer.titleView.setText(title);

                VideoPlayer.preparePlayer();
                ArrayList<VideoInfo> relatedVideos = VideoUtils.findVideos(title);
                // The new adapter takes VideoPlayer.context instead of this adapter's context;
                // setting it on the recycler replaces this adapter, so a tap from a related row
                // rebuilds the list around the tapped title.
                RelatedVideosAdapter videosAdapter = new RelatedVideosAdapter(VideoPlayer.context, relatedVideos);
                VideoPlayer.relatedVideosAdapter = videosAdapter;
                VideoPlayer.relatedVideosRecycler.setHasFixedSize(true);
                VideoPlayer.relatedVideosRecycler.setAdapter(VideoPlayer.relatedVideosAdapter);


            } else {
                Toast.makeText(context, "Happy Independence Day", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public RelatedVideosAdapter(Context context, ArrayList<VideoInfo> videos) {
        this.context = context;
        this.videos = videos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.iv_related_videos, parent, false);
        return new RelatedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RelatedViewHolder viewHolder = (RelatedViewHolder) holder;
        VideoInfo video = videos.get(position);

        String id = null;
        String title = null;

        try {
            id = video.getId();
            title = video.getTitle();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Without an id, no image request is made and the thumbnail view is left untouched.
        if (id != null) {
            // load the thumbnail for the video id into the view
            j_2 requestManager = b_2.b(context);
            i_2 requestBuilder = new i_2(requestManager.b, requestManager, Drawable.class, requestManager.c_4);
            requestBuilder.G = id;
            requestBuilder.J = true;
            ((i_2) ((i_2) requestBuilder.a(R.drawable.splash_image)).a(k.c)).a(viewHolder.thumbnail);
        }

        // Likewise, a null title leaves the caption text as it was.
        if (title != null) {
            viewHolder.caption.setText(title);
        }

    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
