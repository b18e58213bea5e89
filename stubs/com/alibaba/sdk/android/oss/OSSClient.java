// Stand-in for the Aliyun OSS SDK (object-storage service, not served and no server here): every upload fails through the callback's onFailure with a ClientException, on a worker thread.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSClient implements OSS {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final String endpoint;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
            ClientConfiguration configuration) {
        this.endpoint = endpoint;
    }

    @Override
    public OSSAsyncTask<ResumableUploadResult> asyncResumableUpload(final ResumableUploadRequest request,
            final OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> completedCallback) {
        return new OSSAsyncTask<>(EXECUTOR.submit(() -> {
            ClientException e = new ClientException("OSS server " + endpoint + " is not reachable: upload of "
                    + request.getUploadFilePath() + " failed");
            if (completedCallback != null) {
                completedCallback.onFailure(request, e, null);
            }
            return null;
        }));
    }
}
