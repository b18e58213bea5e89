/*
 * Carries an int i and four float edges, read by Gson from the annotated keys and passed between
 * components as a Parcelable. The Parcel constructor and writeToParcel must share one order: i,
 * then left, top, right, bottom.
 */
package com.global.live.json.img;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OpenImageJson implements Parcelable {

    @SerializedName("i")
    public int i;

    @SerializedName("left")
    public float left;

    @SerializedName("top")
    public float top;

    @SerializedName("right")
    public float right;

    @SerializedName("bottom")
    public float bottom;

    public OpenImageJson() {
    }

    /**
     * Each float is read with readFloat to match the writeFloat calls. Swapping any two reads
     * would silently exchange edges, such as left and top.
     */
    protected OpenImageJson(Parcel in) {
        i = in.readInt();
        left = in.readFloat();
        top = in.readFloat();
        right = in.readFloat();
        bottom = in.readFloat();
    }

    public static final Creator<OpenImageJson> CREATOR = new Creator<OpenImageJson>() {
        @Override
        public OpenImageJson createFromParcel(Parcel in) {
            return new OpenImageJson(in);
        }

        @Override
        public OpenImageJson[] newArray(int size) {
            return new OpenImageJson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.i);
        dest.writeFloat(left);
        dest.writeFloat(top);
        dest.writeFloat(right);
        dest.writeFloat(bottom);
    }
}
