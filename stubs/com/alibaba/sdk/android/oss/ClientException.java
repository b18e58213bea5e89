// Stand-in for the Aliyun OSS SDK (object-storage service, not served and no server here): an error on the client side, e.g. the file to upload could not be read or kept.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
