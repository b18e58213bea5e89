// Stand-in for the Forter fraud SDK (a fraud-scoring service, not served): init and tracking send nothing; its lifecycle callbacks do nothing.
package com.forter.mobile.fortersdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import com.forter.mobile.fortersdk.models.TrackType;

/**
 * Unlike the Forter SDK, init ignores its site id and device id and starts no session, and
 * trackAction drops its type unrecorded.
 */
public class ForterSDK {
    private static final ForterSDK INSTANCE = new ForterSDK();

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static ForterSDK getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String siteId, String deviceUid) {
    }

    public Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return callbacks;
    }

    public void trackAction(TrackType type) {
    }
}
