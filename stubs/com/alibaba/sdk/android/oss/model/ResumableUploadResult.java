// Stand-in for the Aliyun OSS SDK (object-storage service, not served and no server here): where a finished upload was stored.
package com.alibaba.sdk.android.oss.model;

public class ResumableUploadResult {
    private final String bucketName;
    private final String objectKey;

    public ResumableUploadResult(String bucketName, String objectKey) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    public String getBucketName() { return bucketName; }
    public String getObjectKey() { return objectKey; }
}
