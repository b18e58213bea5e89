package com.solvevio.common.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.solvevio.delegate.ProcessDelegate;

/**
 * Base of the app's Application class: holds the running application for code that has no
 * context at hand, with the app's version and the first-config flag.
 */
public class BaseApplication extends Application {
    private static BaseApplication sApplication;

    /** True until the first start config has been handled in this process. */
    private boolean firstConfig = true;

    @Override
    public void onCreate() {
        sApplication = this;
        super.onCreate();
        registerActivityLifecycleCallbacks(ProcessDelegate.getInstance());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sApplication = this;
    }

    public static BaseApplication __getApplication() {
        return sApplication;
    }

    public static Context getAppContext() {
        return sApplication;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : (int) info.getLongVersionCode();
    }

    private static PackageInfo packageInfo() {
        if (sApplication == null) return null;
        try {
            return sApplication.getPackageManager().getPackageInfo(sApplication.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public ActivityManager getActivityService() {
        return (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    }

    public boolean isFirstConfig() {
        return firstConfig;
    }

    public void setFirstConfig(boolean firstConfig) {
        this.firstConfig = firstConfig;
    }
}
