/*
 * A media-store row that the picker lists, filters and returns as a Parcelable in its result
 * intent. isVideo, taken from the MIME prefix, decides the kind used by getContentUri, equals,
 * hashCode and the filters. The Parcel constructor reads the nine fields in the order
 * writeToParcel writes them.
 */
package com.global.live.matisse.internal.entity;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/** One picture or video of the device's media store, as the picker lists and returns it. */
public class Item implements Parcelable {
    public final long id;
    public final String mimeType;
    public final String path;
    public final long size;
    public final int width;
    public final int height;
    /** Milliseconds; 0 for a picture. */
    public final long duration;
    /** When the file was added, as the media store gives it. */
    public final long time;
    public String videoThumbnail;

    public Item(long id, String mimeType, String path, long size, int width, int height, long duration, long time) {
        this.id = id;
        this.mimeType = mimeType;
        this.path = path;
        this.size = size;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.time = time;
    }

    public boolean isVideo() {
        // A null type, or a non-video one such as "image/gif", counts as a picture.
        return mimeType != null && mimeType.startsWith("video/");
    }

    public Uri getContentUri() {
        // The uri is the kind's external content uri with id appended, so the same id gives
        // different uris for a picture and a video.
        Uri base = isVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return ContentUris.withAppendedId(base, id);
    }

    @Override
    public boolean equals(Object o) {
        // Equality ignores path, size and the rest: two items match when they share id and kind,
        // the same pair getContentUri is built from.
        return o instanceof Item && ((Item) o).id == id && ((Item) o).isVideo() == isVideo();
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: a picture with id 5 hashes to 155 and a video with id 5 to
        // 156.
        return Long.hashCode(id) * 31 + (isVideo() ? 1 : 0);
    }

    /**
     * videoThumbnail is read back as well, even though the public constructor leaves it null.
     */
    protected Item(Parcel in) {
        id = in.readLong();
        mimeType = in.readString();
        path = in.readString();
        size = in.readLong();
        width = in.readInt();
        height = in.readInt();
        duration = in.readLong();
        time = in.readLong();
        videoThumbnail = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(duration);
        dest.writeLong(time);
        dest.writeString(videoThumbnail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
