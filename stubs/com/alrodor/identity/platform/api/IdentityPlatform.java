// Stand-in for the identity/face-verification SDK's entry point (needs the device camera and the SDK maker's service, not served): verify answers a failure response, as no face check can run here.
package com.alrodor.identity.platform.api;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class IdentityPlatform {

    /** The code verify answers with: no face check can run in this stand-in. */
    public static final int CODE_NOT_SUPPORTED = -1;
    public static final String SUB_CODE_NOT_SUPPORTED = "NOT_SUPPORTED";

    private static final IdentityPlatform INSTANCE = new IdentityPlatform();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    public static IdentityPlatform getInstance() {
        return INSTANCE;
    }

    public void install(Activity activity) {
        context = activity.getApplicationContext();
    }

    /** The device facts a verification server is told: OS, its version and the model. */
    public static String getMetaInfo(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("os", "Android");
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("sdkInt", Build.VERSION.SDK_INT);
            meta.put("brand", Build.BRAND);
            meta.put("model", Build.MODEL);
        } catch (JSONException ignored) {
            // put with a non-null name and a plain value does not throw
        }
        return meta.toString();
    }

    /** Opens no camera; the callback hears a failure response on the main thread. */
    public void verify(String transactionId, Map<String, Object> params, IdentityCallback callback) {
        if (callback == null) return;
        mainHandler.post(() -> callback.response(new IdentityResponse(CODE_NOT_SUPPORTED, SUB_CODE_NOT_SUPPORTED)));
    }
}
