// Stand-in for the multipath network-acceleration SDK's client (an engine that drives the device's network paths; native, not served): no acceleration can run here, so startAcc answers onAccFail.
package com.android.linkboost.multi;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MpAccClient {

    /** The failure code startAcc reports: this stand-in drives no network path. */
    public static final int ERROR_NOT_SUPPORTED = -1;

    private static volatile MpAccClient instance;
    private static String appId;
    private static String sign;

    private final Context context;
    private final List<AccCallback> callbacks = new CopyOnWriteArrayList<>();

    private MpAccClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void setSign(String appId, String sign) {
        MpAccClient.appId = appId;
        MpAccClient.sign = sign;
    }

    public static MpAccClient getInstance(Context context) {
        if (instance == null) {
            synchronized (MpAccClient.class) {
                if (instance == null) {
                    instance = new MpAccClient(context);
                }
            }
        }
        return instance;
    }

    public void registerAccCallback(AccCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterAccCallback(AccCallback callback) {
        callbacks.remove(callback);
    }

    /** Starts nothing: every registered callback hears onAccFail with no package and ERROR_NOT_SUPPORTED. */
    public void startAcc(AccConfig config) {
        for (AccCallback callback : callbacks) {
            callback.onAccFail(new ArrayList<>(), ERROR_NOT_SUPPORTED);
        }
    }

    /** Nothing was started, so there is nothing to stop. */
    public void stopAcc() {
    }
}
