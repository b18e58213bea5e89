// Stand-in for the Aliyun OSS SDK (object-storage service, not served and no server here): what hands the client its credentials.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
