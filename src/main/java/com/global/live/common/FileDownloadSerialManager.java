/*
 * Runs downloads one after another through a single shared FileDownloadSerialQueue from the
 * FileDownloader library. enqueue builds a task for a URL and a target path and appends it, and
 * the queue starts each task only after the previous one ends.
 */
package com.global.live.common;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadSerialQueue;

public class FileDownloadSerialManager {
    private FileDownloadSerialQueue queue = new FileDownloadSerialQueue();

    private static class FileDownloadSerialManagerHolder {
        private static final FileDownloadSerialManager instance = new FileDownloadSerialManager();
    }

    public static FileDownloadSerialManager getInstance() {
        return FileDownloadSerialManagerHolder.instance;
    }

    /**
     * The task is tagged with its URL and ignores progress callbacks. It does not force a
     * re-download of a target that is already complete, and can be limited to Wi-Fi.
     */
    private BaseDownloadTask createDownloadTask(String url, String target, boolean wifiRequired) {
        return FileDownloader.getImpl().create(url)
                .setPath(target)
                .setWifiRequired(wifiRequired)
                .setForceReDownload(false)
                .setCallbackProgressIgnored()
                .setTag(url);
    }

    public void enqueue(String url, String target, boolean wifiRequired) {
        queue.enqueue(createDownloadTask(url, target, wifiRequired));
    }
}
