// Stand-in for the Aliyun OSS SDK (object-storage service, not served and no server here): an error on the client side, e.g. the server could not be reached.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
