/*
 * Shows DownloadItem entries in a RecyclerView, with one inflated row per item showing its bitmap
 * and title. Tapping a row opens VideoPlayer with the item's uri as a string, its title and source
 * flag 1. A long press shows the title in a toast instead. Both handlers look the item up by the
 * holder's current adapter position in the same list that binding uses.
 */
package app.videos.downloads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import java.util.List;

public class DownloadsAdapter extends RecyclerView.Adapter {

    /**
     * The list passed to the constructor is kept as is, not copied, so later changes to it are
     * seen by binding, counting and both click handlers.
     */
    public List<DownloadItem> items;
    /**
     * Used to build the toast and to start VideoPlayer, so it must be able to launch activities.
     */
    public Context context;

    public DownloadsAdapter(Context context, List<DownloadItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.iv_activity_downloads, parent, false);
        return new DownloadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
        DownloadItem item = items.get(position);
        viewHolder.thumbnail.setImageBitmap(item.thumbnail);
        viewHolder.caption.setText(item.title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView caption;
        public ImageView thumbnail;
        public DownloadViewHolder(@NonNull View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.iv_thumbnail_downloads);
            caption = itemView.findViewById(R.id.tv_video_caption_downloads);
            itemView.setOnClickListener(this);

            itemView.setOnLongClickListener(view -> {

                int position = getAdapterPosition();
                DownloadItem item = items.get(position);
                String videoCaption = item.title;

                Toast.makeText(context, videoCaption, Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so the row's click handler does not also
                // open the player.
                return true;
            });

        }

        @Override
        public void onClick(View view) {

            int position = getAdapterPosition();
            DownloadItem item = items.get(position);
            Uri uri = item.uri;
            String videoCaption = item.title;

            Intent intent = new Intent(context, VideoPlayer.class);
            // The Uri goes in as its string form, matching VideoListAdapter, which puts a plain
            // String url under the same key.
            intent.putExtra("VIDEO_URL", uri.toString());
            intent.putExtra("VIDEO_TITLE", videoCaption);
            intent.putExtra("VIDEO_SOURCE", 1); // from downloads
            context.startActivity(intent);
        }
    }
}
