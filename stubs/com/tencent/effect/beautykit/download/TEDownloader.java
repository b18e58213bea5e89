// Stand-in for Tencent's beauty kit's downloader type (beauty kit UI, not served).
package com.tencent.effect.beautykit.download;

public interface TEDownloader {
    void download(String path, String url, TEDownloadListener listener);
}
