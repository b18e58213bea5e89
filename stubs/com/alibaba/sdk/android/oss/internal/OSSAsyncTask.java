// Stand-in for the Aliyun OSS SDK (object-storage service, not served and no server here): a running request that can be waited for or cancelled.
package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.Future;

public class OSSAsyncTask<T> {
    private final Future<T> future;

    public OSSAsyncTask(Future<T> future) {
        this.future = future;
    }

    public void waitUntilFinished() {
        try {
            future.get();
        } catch (Exception ignored) {
            // cancelled or failed: the callback has been told, or never will be
        }
    }

    public void cancel() {
        future.cancel(true);
    }
}
