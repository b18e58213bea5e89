package com.solvevio.network.request;

import com.global.live.media.LocalMedia;

/** Progress and result of uploading one local media item. */
public interface UploadProgressCallback {
    void onUploadProgressUpdate(LocalMedia media, long total, long uploaded);

    void saveUploadResult(LocalMedia media);
}
