// Stand-in for Firebase (Google's app services, not served on Maven Central; no Firebase project here): a path in cloud storage; no server can be reached, so every upload and URL look-up fails.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public UploadTask putBytes(byte[] bytes) {
        return new UploadTask(unreachable());
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(unreachable());
    }

    public Task<Uri> getDownloadUrl() {
        return Task.forException(unreachable());
    }

    private Exception unreachable() {
        return new java.io.IOException("storage server not reachable: " + path);
    }
}
