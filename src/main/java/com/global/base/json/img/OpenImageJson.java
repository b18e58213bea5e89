/*
 * Carries the index of the image to open and its left, top, right and bottom bounds, either from
 * JSON or through a Parcel. The creator rebuilds an instance from the four floats and one int
 * written by writeToParcel.
 */
package com.global.base.json.img;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OpenImageJson implements Parcelable {
    public OpenImageJson() {
    }

    /**
     * 当前是第几张图片
     */
    @SerializedName("i")
    public int i;

    /**
     * x 坐标 的屏幕 百分比值
     */
    @SerializedName("left")
    public float left;

    /**
     * y 坐标 的屏幕 百分比值
     */
    @SerializedName("top")
    public float top;

    @SerializedName("right")
    public float right;

    @SerializedName("bottom")
    public float bottom;

    /**
     * Reads the int first, then the four floats, in the same order writeToParcel writes them. Both
     * methods must change together.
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
    public void writeToParcel(Parcel parcel, int i) {
        // this.i is the field. The parameter i here holds the Parcelable write flags and shadows
        // the field, so dropping "this." would write the flags instead of the image index.
        parcel.writeInt(this.i);
        parcel.writeFloat(this.left);
        parcel.writeFloat(this.top);
        parcel.writeFloat(this.right);
        parcel.writeFloat(this.bottom);
    }
}
