/*
 * Defines one file download: callers start, stop or restart it, query its state, and register
 * Listeners that hear either completion or a stop, where a stop also covers failure. A
 * DownloadFileStrategy, if set, chooses the saved file name and decides whether a file already on
 * disk counts as finished, so the download can be skipped.
 */
package com.dallerel.android.games.archive.downloader.http;

import java.io.File;

/**
 * 文件下载任务接口
 * DownloadTask
 */
public abstract class DownloadTask {

    public interface Listener {
        /**
         * 下载暂停，下载失败也会走这里
         */
        void onStopped(DownloadTask downloadTask);

        /**
         * 下载完成
         */
        void onCompleted(DownloadTask downloadTask);
    }

    /**
     * 下载重命名策略
     */
    public interface DownloadFileStrategy {
        /**
         * 获取实际实际下载的文件名
         */
        String onAcquireFileName(String url, String name);

        /**
         * 检测本地文件是否存在
         * 如果存在，下载会直接设置成完成状态
         */
        boolean onCheckExistFile(String url, File file);
    }

    /**
     * @return 是否正在下载中
     */
    public abstract boolean isStarted();

    /**
     * @return 是否已经下载完成
     */
    public abstract boolean isCompleted();

    /**
     * @return 是否已经暂停，或者失败了
     */
    public abstract boolean isStopped();

    /**
     * 开始下载（初始状态）
     */
    public abstract void start();

    /**
     * 停止下载
     */
    public abstract void stop();

    /**
     * 重新开始
     */
    public abstract void restart();

    /**
     * Listeners learn only outcomes (completed or stopped), never progress.
     */
    public abstract void addListener(Listener listener);

    public abstract void removeListener(Listener listener);

    /**
     * 下载到的本地地址名
     */
    public abstract String getLocalFileName();

    /**
     * 下载Url
     */
    public abstract String getUrl();

    /**
     * 设置下载文件重命名策略
     */
    public abstract void setDownloadFileStrategy(DownloadFileStrategy fileStrategy);
}
