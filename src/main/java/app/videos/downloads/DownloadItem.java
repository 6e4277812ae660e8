/*
 * Mutable record of one downloaded video, holding its content Uri, display title and thumbnail
 * Bitmap, which DownloadsAdapter reads directly.
 */
package app.videos.downloads;

import android.graphics.Bitmap;
import android.net.Uri;

public class DownloadItem {

    public Uri uri;
    public String title;
    public Bitmap thumbnail;

    public DownloadItem(Uri uri, String title, Bitmap thumbnail) {
        this.uri = uri;
        this.title = title;
        this.thumbnail = thumbnail;
    }
}
