/*
 * Holds an archive name paired with an integer required version, set and read only through its
 * plain setters and getters.
 */
package com.dallerel.android.games.archive.downloader;

public class ArchiveInfo {
    /**
     * 压缩包名字
     */
    private String mArchiveName;
    /**
     * 压缩包版本
     */
    private int mRequiredVersion;

    public String getArchiveName() {
        return mArchiveName;
    }

    public void setArchiveName(String archiveName) {
        this.mArchiveName = archiveName;
    }

    public int getRequiredVersion() {
        return mRequiredVersion;
    }

    public void setRequiredVersion(int version) {
        this.mRequiredVersion = version;
    }
}
