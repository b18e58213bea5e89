// Stand-in for the Aliyun OSS SDK (object-storage service, not served and no server here): the progress callback.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
