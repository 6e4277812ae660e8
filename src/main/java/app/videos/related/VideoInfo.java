/*
 * Parcelable video record of id, url and title, so lists of it can travel in Intent extras to
 * VideoPlayer. writeToParcel and the private Parcel constructor must use the same field order: id,
 * url, title.
 */
package app.videos.related;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoInfo implements Parcelable {

    public String id, url, title;

    public VideoInfo(String id, String url, String title) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(url);
        parcel.writeString(title);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; a null string written there
     * comes back as null.
     */
    private VideoInfo(Parcel parcel) {
        id = parcel.readString();
        url = parcel.readString();
        title = parcel.readString();
    }

    /**
     * Found by Parcel during unmarshalling; newArray only allocates a typed array of length i.
     */
    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {

        @Override
        public VideoInfo createFromParcel(Parcel parcel) {
            return new VideoInfo(parcel);
        }

        @Override
        public VideoInfo[] newArray(int i) {
            return new VideoInfo[i];
        }
    };
}
