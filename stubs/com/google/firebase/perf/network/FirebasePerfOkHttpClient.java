// Stand-in for Firebase (Google's app services, not served on Maven Central; no Firebase project here): the OkHttp timing wrapper; hands the call on to OkHttp unmeasured.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
