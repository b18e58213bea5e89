// Stand-in for the Aliyun OSS SDK (object-storage service, not served and no server here): the storage is this machine's,
// the app's files (files/<bucket>/<object key>); an upload copies its file there on a worker thread and answers onSuccess
// with the bucket and key, or onFailure with a ClientException when the file can't be read (missing) or kept.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSClient implements OSS {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final File storage;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
            ClientConfiguration configuration) {
        this.storage = context.getFilesDir();
    }

    @Override
    public OSSAsyncTask<ResumableUploadResult> asyncResumableUpload(final ResumableUploadRequest request,
            final OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> completedCallback) {
        return new OSSAsyncTask<>(EXECUTOR.submit(() -> {
            File object = new File(new File(storage, request.getBucketName()), request.getObjectKey());
            try {
                object.getParentFile().mkdirs();
                Files.copy(new File(request.getUploadFilePath()).toPath(), object.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException | RuntimeException e) {
                if (completedCallback != null) {
                    completedCallback.onFailure(request, new ClientException("upload of " + request.getUploadFilePath() + " failed: " + e), null);
                }
                return null;
            }
            ResumableUploadResult result = new ResumableUploadResult(request.getBucketName(), request.getObjectKey());
            if (completedCallback != null) {
                completedCallback.onSuccess(request, result);
            }
            return result;
        }));
    }
}
