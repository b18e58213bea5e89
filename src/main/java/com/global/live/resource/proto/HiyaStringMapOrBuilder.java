/*
 * Read-only view of a string-to-string map field, shared by the message and its builder so callers
 * can query entries without knowing which one they hold.
 */
package com.global.live.resource.proto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public interface HiyaStringMapOrBuilder extends
        MessageLiteOrBuilder {
    int getEntriesCount();

    boolean containsEntries(
            String key);

    @Deprecated
    @NonNull
    Map<String, String> getEntries();

    @NonNull
    Map<String, String> getEntriesMap();

    @Nullable
    String getEntriesOrDefault(String key, String defaultValue);

    @NonNull
    String getEntriesOrThrow(String key);
}
