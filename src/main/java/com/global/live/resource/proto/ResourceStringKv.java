/*
 * Holds one static registration hook that adds nothing to the given registry; the class cannot be
 * instantiated.
 */
package com.global.live.resource.proto;

import androidx.annotation.NonNull;

import com.google.protobuf.ExtensionRegistryLite;

public final class ResourceStringKv {
    private ResourceStringKv() {}

    public static void registerAllExtensions(
            @NonNull ExtensionRegistryLite registry) {
    }
}
