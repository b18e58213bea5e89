// Stand-in for the Aliyun OSS SDK (object-storage service, not served and no server here): a credential provider that signs each request's content itself.
package com.alibaba.sdk.android.oss.common.auth;

public abstract class OSSCustomSignerCredentialProvider implements OSSCredentialProvider {
    public abstract String signContent(String content);
}
