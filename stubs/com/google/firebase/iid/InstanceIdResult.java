// Stand-in for Firebase (Google's app services, not served on Maven Central; no Firebase project here): an instance id and its messaging token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
