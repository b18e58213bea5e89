/*
 * Describes one archive update: its name, URL, version, MD5, expiry window in seconds and last
 * update time. It carries that data three ways: through an Android Parcel, through a JSONObject
 * written by toJson and read back by Builder.parseFromJson with the same keys, and in memory with
 * the downloaded File attached by setArchiveFile. Expiry is measured from the last update time, so
 * isExpired depends on setUpdateTs having been called first.
 */
package com.dallerel.android.games.archive.downloader;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ArchiveUpgradeInfo implements Parcelable {

    /**
     * 压缩包名字
     */
    private String mArchiveName;
    /**
     * 压缩包下载地址
     */
    private String mUrl;
    /**
     * 当前版本
     */
    private int mVersion;
    /**
     * 更新文件的MD5，没有可为空字
     */
    private String mMd5;
    /**
     * 文件下载完成后的保存位置
     */
    private File mArchiveFile;
    /**
     * 预览文件过期的存续时间，单位为秒
     */
    private long mExpireSeconds;
    /**
     * 最后更新时间
     */
    private long mUpdateTs;

    public ArchiveUpgradeInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one side alone
     * shifts every later value; mArchiveFile is not in the parcel, so a copy made this way starts
     * with it null.
     */
    protected ArchiveUpgradeInfo(Parcel in) {
        mArchiveName = in.readString();
        mUrl = in.readString();
        mVersion = in.readInt();
        mMd5 = in.readString();
        mExpireSeconds = in.readLong();
        mUpdateTs = in.readLong();
    }

    public static final Creator<ArchiveUpgradeInfo> CREATOR = new Creator<ArchiveUpgradeInfo>() {
        @Override
        public ArchiveUpgradeInfo createFromParcel(Parcel in) {
            return new ArchiveUpgradeInfo(in);
        }

        @Override
        public ArchiveUpgradeInfo[] newArray(int size) {
            return new ArchiveUpgradeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mArchiveName);
        dest.writeString(mUrl);
        dest.writeInt(mVersion);
        dest.writeString(mMd5);
        dest.writeLong(mExpireSeconds);
        dest.writeLong(mUpdateTs);
    }

    public String getArchiveName() {
        return mArchiveName;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getVersion() {
        return mVersion;
    }

    public String getMd5() {
        return mMd5;
    }

    public File getArchiveFile() {
        return mArchiveFile;
    }

    public void setArchiveFile(File file) {
        this.mArchiveFile = file;
    }

    /**
     * 获取预览文件的过期时，
     * 过期时间为存续时间 + 上次更新时间
     */
    public long getExpireTime() {
        // mUpdateTs is in milliseconds, since isExpired compares it to currentTimeMillis, while
        // the window is in seconds; the 1000L keeps the multiply in long, e.g. update 1,000,000 ms
        // with expire 60 gives 1,060,000 ms.
        return getUpdateTs() + mExpireSeconds * 1000L;
    }

    /**
     * 判断预览文件是否过期
     */
    public boolean isExpired() {
        // Strictly later than the expiry instant, so at that exact millisecond the file still
        // counts as current.
        return System.currentTimeMillis() > getExpireTime();
    }

    /**
     * 清除预览文件的过期时间
     */
    public void clearExpireTime() {
        // With a zero window the expiry time equals mUpdateTs, so isExpired turns true as soon as
        // the clock passes the last update time.
        mExpireSeconds = 0L;
    }

    public long getUpdateTs() {
        return mUpdateTs;
    }

    public void setUpdateTs(long mUpdateTs) {
        this.mUpdateTs = mUpdateTs;
    }

    @Override
    public String toString() {
        return "ArchiveUpgradeInfo{" +
                "mArchiveName='" + mArchiveName + '\'' +
                ", mVersion=" + mVersion +
                ", mUrl='" + mUrl + '\'' +
                ", mMd5='" + mMd5 + '\'' +
                '}';
    }

    /**
     * Keys match those read by Builder.parseFromJson, so the result parses back, though without
     * the archive File; on a JSONException the keys already put are still returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("archive", mArchiveName);
            json.put("version", mVersion);
            json.put("md5", mMd5);
            json.put("url", mUrl);
            json.put("expire", mExpireSeconds);
            json.put("last_update_ts", getUpdateTs());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static class Builder {

        /**
         * Returns null for a null object or a missing or empty url; other keys fall back to
         * org.json defaults, with expire defaulting to 0 seconds.
         */
        public static ArchiveUpgradeInfo parseFromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            String downloadUrl = json.optString("url");
            if (TextUtils.isEmpty(downloadUrl)) {
                return null;
            }
            ArchiveUpgradeInfo info = new ArchiveUpgradeInfo();
            info.mUrl = downloadUrl;
            info.mArchiveName = json.optString("archive");
            info.mVersion = json.optInt("version");
            info.mMd5 = json.optString("md5");
            info.mExpireSeconds = json.optLong("expire", 0L);
            info.setUpdateTs(json.optLong("last_update_ts"));
            return info;
        }
    }
}
