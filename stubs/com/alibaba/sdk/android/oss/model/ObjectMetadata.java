// Stand-in for the Aliyun OSS SDK (object-storage service, not served and no server here): an object's headers and user metadata.
package com.alibaba.sdk.android.oss.model;

import java.util.HashMap;
import java.util.Map;

public class ObjectMetadata {
    private final Map<String, Object> headers = new HashMap<>();
    private Map<String, String> userMetadata = new HashMap<>();

    public String getContentType() {
        Object type = headers.get("Content-Type");
        return type == null ? null : type.toString();
    }

    public void setContentType(String contentType) {
        headers.put("Content-Type", contentType);
    }

    public void setHeader(String key, Object value) {
        headers.put(key, value);
    }

    public Map<String, String> getUserMetadata() {
        return userMetadata;
    }

    public void setUserMetadata(Map<String, String> userMetadata) {
        this.userMetadata = userMetadata == null ? new HashMap<>() : new HashMap<>(userMetadata);
    }

    public void addUserMetadata(String key, String value) {
        userMetadata.put(key, value);
    }
}
