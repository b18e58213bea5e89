package com.global.live.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.global.base.common.fresco.FrescoHelper;
import com.global.base.utils.Language2Util;
import com.global.live.BuildConfig;
import com.global.live.api.ServerHelper;
import com.global.live.background.AppInstances;
import com.global.live.download.FileDownloadManager;
import com.global.live.resource.proto.StringProtoUtil;
import com.global.live.utils.ActivityStackManager;
import com.global.live.utils.AnalyticManager;
import com.global.live.utils.UIUtils;
import com.solvevio.common.base.BaseApplication;
import com.solvevio.did.MiitManager;

import java.util.UUID;

/**
 * The app's Application: keeps the running instance, the device id and the location flag, and at
 * start sets up what the rest of the app reads without starting it (screen metrics, the base
 * module's hooks, the activity stack, the download engine), and loads the text table of the current
 * language from the assets (StringProtoUtil). The push and game processes are told
 * apart by process name.
 */
public class AppController extends BaseApplication {

    public static AppController instance;

    private static final String KEY_DEVICE_ID = "device_id";

    /** Location permission state that MainActivity reports: 1 granted, 0 not. */
    public int location;

    private String deviceId;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        MiitManager.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        UIUtils.initialize(this);
        if (isPushservice() || isGameservice()) {
            return;
        }
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setExecutorSupplier(FrescoHelper.getExecutorSupplier())
                .setPoolFactory(FrescoHelper.getPoolFactory())
                .build());
        HiyaBaseHooks.register(this);
        ActivityStackManager.INSTANCE.init(this);
        AnalyticManager.init(this);
        FileDownloadManager.init(this, BuildConfig.DEBUG);
        StringProtoUtil.INSTANCE.loadStringData(Language2Util.getLanguage());
    }

    /** A per-install id, made once and kept in the common preferences. */
    public synchronized String deviceID() {
        if (deviceId == null) {
            SharedPreferences sp = AppInstances.getCommonPreference();
            String id = sp.getString(KEY_DEVICE_ID, null);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(KEY_DEVICE_ID, id).apply();
            }
            deviceId = id;
        }
        return deviceId;
    }

    /** The web page kept preloaded by default. */
    public String getCurUrl() {
        return ServerHelper.getH5Server("/");
    }

    public boolean isPushservice() {
        return processName().endsWith(":push");
    }

    public boolean isGameservice() {
        return processName().endsWith(":game");
    }

    private String processName() {
        String name = Application.getProcessName();
        return name == null ? "" : name;
    }
}
