/*
 * Describes one image. It is Gson-mapped from JSON and Parcelable, so it can be passed between
 * Android components. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them.
 */
package com.global.base.json.img;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImageJson implements Parcelable {
    //0 普通图片 1 gif 图片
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

    /**
     * Only type 1 counts as a GIF. Any other value, including the default 0, is treated as a still
     * image.
     */
    public boolean isGif() {
        return type == 1;
    }

    public ImageJson() {
    }

    protected ImageJson(Parcel in) {
        type = in.readInt();
        raw_url = in.readString();
        thumb_url = in.readString();
        url = in.readString();
        down_url = in.readString();
        // The nested Parcelable is read with Rect's class loader. A null rect written by
        // writeParcelable reads back as null.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeString(raw_url);
        parcel.writeString(thumb_url);
        parcel.writeString(url);
        parcel.writeString(down_url);
        // A new field needs a matching read at the same position in the Parcel constructor, or
        // every field after it is misread.
        parcel.writeParcelable(rect, i);
        parcel.writeInt(w);
        parcel.writeInt(h);
    }
}
