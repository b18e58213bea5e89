// Stand-in for Firebase (Google's app services, not served on Maven Central; no Firebase project here): cloud file storage; its root reference.
package com.google.firebase.storage;

public class FirebaseStorage {
    static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
