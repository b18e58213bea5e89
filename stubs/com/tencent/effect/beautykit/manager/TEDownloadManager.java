// Stand-in for Tencent's beauty kit's download manager (beauty kit UI, not served): keeps the downloader the app sets; the inert panel asks it for nothing.
package com.tencent.effect.beautykit.manager;

import com.tencent.effect.beautykit.download.TEDownloader;

public class TEDownloadManager {
    private static final TEDownloadManager INSTANCE = new TEDownloadManager();

    private volatile TEDownloader downloader;

    public static TEDownloadManager getInstance() {
        return INSTANCE;
    }

    public void setDownloader(TEDownloader downloader) {
        this.downloader = downloader;
    }
}
