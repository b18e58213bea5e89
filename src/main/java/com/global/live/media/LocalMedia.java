/*
 * A media item record that holds local file facts (path, size, dimensions, rotation, duration,
 * MIME type) next to upload and server fields such as ossKey, md5, serverUrl and uploadedServerId.
 * Gson maps most fields through their @SerializedName keys. Parcelable lets the item pass between
 * Android components: writeToParcel and the Parcel constructor must list the same fields in the
 * same order with the same types, and CREATOR rebuilds items through that constructor.
 */
package com.global.live.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.global.live.matisse.MimeType;
import com.google.gson.annotations.SerializedName;

public class LocalMedia implements Parcelable {

    @SerializedName("mediaId")
    public long   mediaID;
    @SerializedName("path")
    public String path;
    @SerializedName("size")
    public long   size;
    @SerializedName("type")
    public int    type;
    @SerializedName("mimeType")
    public String mimeType;
    @SerializedName("width")
    public int    width;
    @SerializedName("height")
    public int    height;
    @SerializedName("rotate")
    public int    rotate;
    @SerializedName("duration")
    public long   duration;
    @SerializedName("resId")
    public String resId;
    @SerializedName("ossKey")
    public String ossKey;
    @SerializedName("resType")
    public String resType;
    @SerializedName("fmt")
    public String fmt;
    @SerializedName("uri")
    public String uri;
    @SerializedName("md5")
    public String md5;
    @SerializedName("videoThumbUrl")
    public String videoThumbUrl;
    @SerializedName("id")
    public long   id;
    @SerializedName("serverUrl")
    public String serverUrl;
    @SerializedName("bucketId")
    public long   bucketID;
    @SerializedName("createTime")
    public long   createTime;
    @SerializedName("uploadedServerId")
    public long uploadedServerId;
    @SerializedName("uploadedMediaType")
    public int uploadedMediaType;
    @SerializedName("custom_video_cover")
    public int    customVideoCover;

    public long      imgId;
    public boolean is_default;  //是否为默认图标
    public String  thumbnailPath;

    /**
     * A null or empty mimeType returns false before equals is reached. The match is an exact,
     * case-sensitive comparison with MimeType.GIF's string form.
     */
    public boolean isGif() {
        if (TextUtils.isEmpty(mimeType)) {
            return false;
        }
        return mimeType.equals(MimeType.GIF.toString());
    }

    /**
     * Lists the JSON-mapped fields for logging. customVideoCover, imgId, is_default and
     * thumbnailPath are not included.
     */
    @Override public String toString() {
        return "LocalMedia{" +
                "mediaID=" + mediaID +
                ", path='" + path + '\'' +
                ", size=" + size +
                ", type=" + type +
                ", mimeType='" + mimeType + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", rotate=" + rotate +
                ", duration=" + duration +
                ", resId='" + resId + '\'' +
                ", ossKey='" + ossKey + '\'' +
                ", resType='" + resType + '\'' +
                ", fmt='" + fmt + '\'' +
                ", uri='" + uri + '\'' +
                ", md5='" + md5 + '\'' +
                ", videoThumbUrl='" + videoThumbUrl + '\'' +
                ", id=" + id +
                ", serverUrl='" + serverUrl + '\'' +
                ", bucketID=" + bucketID +
                ", createTime=" + createTime +
                ", uploadedServerId=" + uploadedServerId +
                ", uploadedMediaType=" + uploadedMediaType +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * The write order is not the declaration order: for example, bucketID follows mediaID and
     * createTime follows path. The constructor below must read in exactly this order and with
     * matching types, or every later field picks up the wrong bytes. A new field has to be added
     * in both places. flags is ignored.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mediaID);
        dest.writeLong(this.bucketID);
        dest.writeString(this.path);
        dest.writeLong(this.createTime);
        dest.writeLong(this.size);
        dest.writeInt(this.type);
        dest.writeString(this.mimeType);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.rotate);
        dest.writeLong(this.duration);
        dest.writeString(this.resId);
        dest.writeString(this.ossKey);
        dest.writeString(this.resType);
        dest.writeString(this.fmt);
        dest.writeString(this.uri);
        dest.writeString(this.md5);
        dest.writeString(this.videoThumbUrl);
        dest.writeLong(this.id);
        dest.writeString(this.serverUrl);
        dest.writeLong(this.uploadedServerId);
        dest.writeInt(this.uploadedMediaType);
        dest.writeInt(this.customVideoCover);
    }

    public LocalMedia() {
    }

    /**
     * Mirrors writeToParcel read for read. It is protected, so outside code gets instances from a
     * Parcel through CREATOR.
     */
    protected LocalMedia(Parcel in) {
        this.mediaID = in.readLong();
        this.bucketID = in.readLong();
        this.path = in.readString();
        this.createTime = in.readLong();
        this.size = in.readLong();
        this.type = in.readInt();
        this.mimeType = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.rotate = in.readInt();
        this.duration = in.readLong();
        this.resId = in.readString();
        this.ossKey = in.readString();
        this.resType = in.readString();
        this.fmt = in.readString();
        this.uri = in.readString();
        this.md5 = in.readString();
        this.videoThumbUrl = in.readString();
        this.id = in.readLong();
        this.serverUrl = in.readString();
        this.uploadedServerId = in.readLong();
        this.uploadedMediaType = in.readInt();
        this.customVideoCover = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field when it unparcels a LocalMedia. Both methods only
     * construct objects and keep no state.
     */
    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override public LocalMedia createFromParcel(Parcel source) {
            return new LocalMedia(source);
        }

        @Override public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
