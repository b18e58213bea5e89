// Stand-in for the Aliyun OSS SDK (object-storage service, not served and no server here): a resumable upload of one local file.
package com.alibaba.sdk.android.oss.model;

public class ResumableUploadRequest {
    private final String bucketName;
    private final String objectKey;
    private final String uploadFilePath;
    private final String recordDirectory;
    private ObjectMetadata metadata;

    public ResumableUploadRequest(String bucketName, String objectKey, String uploadFilePath, String recordDirectory) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
        this.recordDirectory = recordDirectory;
    }

    public String getBucketName() { return bucketName; }
    public String getObjectKey() { return objectKey; }
    public String getUploadFilePath() { return uploadFilePath; }
    public ObjectMetadata getMetadata() { return metadata; }
    public void setMetadata(ObjectMetadata metadata) { this.metadata = metadata; }
}
