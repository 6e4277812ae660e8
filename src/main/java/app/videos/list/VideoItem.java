/*
 * Main-list video that passes id, url and title to VideoInfo and also keeps them in its own
 * same-named fields, which hide the parent's and back these getters.
 */
package app.videos.list;

import app.videos.related.VideoInfo;

public class VideoItem extends VideoInfo {

    public String id, url, title;

    public VideoItem(String id, String url, String title) {
        super(id, url, title);
        this.id = id;
        this.url = url;
        this.title = title;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }
}
