/*
 * Holds one image's description, filled by Gson from the keys in the annotations, and carries it
 * between Android components as a Parcelable. writeToParcel writes the eight fields in a fixed
 * order. The Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.global.live.json.img;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImageJson implements Parcelable {

    @SerializedName("type")
    public int type;

    @SerializedName("raw_url")
    public String raw_url;

    @SerializedName("thumb_url")
    public String thumb_url;

    @SerializedName("url")
    public String url;

    @SerializedName("down_url")
    public String down_url;

    @SerializedName("rect")
    public Rect rect;

    @SerializedName("w")
    public int w;

    @SerializedName("h")
    public int h;

    public ImageJson() {
    }

    /**
     * Reads must keep the exact order and types that writeToParcel uses. Reordering or adding a
     * field on only one side shifts every later value, so for example w would receive the bytes
     * meant for h.
     */
    protected ImageJson(Parcel in) {
        type = in.readInt();
        raw_url = in.readString();
        thumb_url = in.readString();
        url = in.readString();
        down_url = in.readString();
        rect = in.readParcelable(Rect.class.getClassLoader());
        w = in.readInt();
        h = in.readInt();
    }

    public static final Creator<ImageJson> CREATOR = new Creator<ImageJson>() {
        @Override
        public ImageJson createFromParcel(Parcel in) {
            return new ImageJson(in);
        }

        @Override
        public ImageJson[] newArray(int size) {
            return new ImageJson[size];
        }
    };

    /**
     * Only a type code of exactly 1 counts as a GIF. Any other value, including the default 0 of
     * an unset field, returns false.
     */
    public boolean isGif() {
        return type == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(raw_url);
        dest.writeString(thumb_url);
        dest.writeString(url);
        dest.writeString(down_url);
        dest.writeParcelable(rect, flags);
        dest.writeInt(w);
        dest.writeInt(h);
    }
}
