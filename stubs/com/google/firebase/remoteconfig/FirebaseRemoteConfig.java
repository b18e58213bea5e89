// Stand-in for Firebase (Google's app services, not served on Maven Central; no Firebase project here): remote settings; no server answers, so a fetch fails and every value is the empty default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Task.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Task.forException(new java.io.IOException("remote config server not reachable"));
    }

    public String getString(String key) {
        return "";
    }
}
