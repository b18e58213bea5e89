// Stand-in for Firebase (Google's app services, not served on Maven Central; no Firebase project here): no messaging service can hand out an instance id, so the id task fails and the token is null.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Task.forException(new java.io.IOException("SERVICE_NOT_AVAILABLE"));
    }

    public String getToken() {
        return null;
    }
}
