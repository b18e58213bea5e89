// Stand-in for Tencent's beauty kit's download listener (beauty kit UI, not served).
package com.tencent.effect.beautykit.download;

public interface TEDownloadListener {
    void onDownloadSuccess(String path);

    void onDownloading(int progress);

    void onDownloadFailed(int errorCode);
}
