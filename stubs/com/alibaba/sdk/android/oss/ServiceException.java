// Stand-in for the Aliyun OSS SDK (object-storage service, not served and no server here): an error answered by the server.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
