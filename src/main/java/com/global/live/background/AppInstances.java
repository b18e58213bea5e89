/*
 * Lazily creates and caches three app-private SharedPreferences files ("common", "user", "h5web")
 * and the image pipeline's executor supplier, so callers share a single instance of each for the
 * life of the process. Each getter builds its object on the first call and returns the cached one
 * afterwards. The preference getters need BaseApplication's context to be available by their first
 * call. The remaining methods hand off directly to DownloadProfile and PathManager.
 */
package com.global.live.background;

import android.content.Context;
import android.content.SharedPreferences;

import com.download.DownloadProfile;
import com.facebook.imagepipeline.core.DefaultExecutorSupplier;
import com.global.base.common.fresco.FrescoHelper;
import com.solvevio.common.PathManager;
import com.solvevio.common.base.BaseApplication;

import java.util.concurrent.ExecutorService;

public class AppInstances {
    private static final String tag = "AppInstances";

    /**
     * Stays null until getCommonPreference() first runs; other code should read it through that
     * getter.
     */
    private static SharedPreferences commonPreference;
    private static final String kCommonPreference = "common";

    private static SharedPreferences sUserPreference;
    private static final String kUserPreference = "user";

    private static SharedPreferences sh5WebPreference;
    private static final String kH5Web = "h5web";

    private static DefaultExecutorSupplier poolExecutor;


    public static SharedPreferences getCommonPreference() {
        if (commonPreference == null) {
            commonPreference = BaseApplication.getAppContext().getSharedPreferences(kCommonPreference, Context.MODE_PRIVATE);
        }
        return commonPreference;
    }

    public static SharedPreferences getUserPreference() {
        if (sUserPreference == null) {
            sUserPreference = BaseApplication.getAppContext().getSharedPreferences(kUserPreference, Context.MODE_PRIVATE);
        }
        return sUserPreference;
    }
    public static SharedPreferences getH5WebPreference() {
        if (sh5WebPreference == null) {
            Context context = BaseApplication.getAppContext();
            sh5WebPreference = context.getSharedPreferences(kH5Web, Context.MODE_PRIVATE);
        }
        return sh5WebPreference;
    }

    public static DefaultExecutorSupplier getPoolExecutor() {
        if (poolExecutor == null) {
            // The cast requires FrescoHelper to supply a DefaultExecutorSupplier; any other
            // supplier type throws ClassCastException here, and nothing is cached.
            poolExecutor = (DefaultExecutorSupplier)FrescoHelper.getExecutorSupplier();
        }
        return poolExecutor;
    }

    public static ExecutorService getDefaultExecutor(){
        // forBackgroundTasks() is typed as a plain Executor, so this cast relies on the pool it
        // returns also being an ExecutorService.
        return (ExecutorService) getPoolExecutor().forBackgroundTasks();
    }

    /** Where downloaded pictures are saved (see DownloadProfile). */
    public static String getSavePicDir() {
        return DownloadProfile.getSavePicDir();
    }

    public static PathManager getPathManager() {
        return PathManager.getInstance();
    }

}
