/*
 * Holds process-wide state for the keep-alive components: the application context, the worker
 * service class and the wake-up interval, all set by initialize. Receivers and the job service
 * call startServiceMayBind, which starts a service below API 26 and binds to it, rebinding after a
 * disconnect. Every entry point returns early until initialize has run, so calls made before it do
 * nothing. Two helpers check the package's own install-time permissions.
 */
package com.solvevio.push.daemon;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;

import com.solvevio.components.log.Z;
import com.solvevio.components.log.ZLog;

import java.util.HashMap;
import java.util.Map;

public final class HiyaEnv {

    private static final String TAG = "DaemonEnv";

    /**
     * 拉活间隔时间，如果小于MINIMAL_WAKE_UP_INTERVAL则使用MINIMAL_WAKE_UP_INTERVAL
     */
    public static final int DEFAULT_WAKE_UP_INTERVAL = 5 * 60 * 1000;
    /**
     * Floor applied in getWakeUpInterval rather than when the value is stored.
     */
    private static final int MINIMAL_WAKE_UP_INTERVAL = 3 * 60 * 1000;

    private HiyaEnv() {}

    /**
     * 防止进程重复BIND
     */
    private static final Map<Class<? extends Service>, ServiceConnection> BIND_STATE_MAP = new HashMap<>();

    /**
     * 拉活等相关receiver/service/job未初始化调用则不做任何操作
     */

    static Class<? extends AbsWorkService> sServiceClass;

    static Context sApp;
    /**
     * Set to true by initialize and not reset anywhere here; startServiceSafely clears its failure
     * count whenever this is false.
     */
    static boolean sInitialized;

    /** 心跳间隔，不要设置过小，尽量省电 */
    private static int sWakeUpInterval = DEFAULT_WAKE_UP_INTERVAL;

    public static void initialize(Context app, Class<? extends AbsWorkService> serviceClass,
            Integer wakeUpInterval) {
        sApp = app;
        sServiceClass = serviceClass;
        // Null keeps the previous interval, which starts at five minutes; a value below three
        // minutes is stored as is and only raised on read.
        if (wakeUpInterval != null) {
            sWakeUpInterval = wakeUpInterval;
        }
        sInitialized = true;
    }

    public static void startServiceMayBind(final Class<? extends Service> serviceClass) {
        if (!sInitialized) {
            return;
        }

        final Intent intent = new Intent(sApp, serviceClass);
        startServiceSafely(intent);

        // Only a connection already recorded in the map stops a new bind.
        if (BIND_STATE_MAP.get(serviceClass) == null) {
            try {
                sApp.bindService(intent, new ServiceConnection() {

                    @Override
                    public void onServiceConnected(ComponentName name, IBinder binder) {
                        // The entry is recorded only once the connection is live, not when
                        // bindService is called.
                        BIND_STATE_MAP.put(serviceClass, this);
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        // After a disconnect the entry is cleared, the service is restarted and
                        // the same connection object is bound again, so it re-records itself when
                        // it reconnects.
                        BIND_STATE_MAP.remove(serviceClass);
                        startServiceSafely(intent);
                        if (!sInitialized) {
                            return;
                        }
                        sApp.bindService(intent, this, Context.BIND_AUTO_CREATE);
                    }

                }, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                Z.e(TAG, ZLog.getStackTraceString(e));
            }
        }

    }

    private static int exceptionCount = 0;

    /**
     * Calls startService only below API 26; on API 26 and later a call just resets the failure
     * count. Three IllegalArgumentExceptions in a row set exceptionCount to 3, after which every
     * call returns here until the count is reset, while other exceptions are logged without being
     * counted.
     */
    static void startServiceSafely(Intent intent) {
        if (!sInitialized) {
            exceptionCount = 0;
            return;
        }
        try {
            if (exceptionCount >= 3) {
                return;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                sApp.startService(intent);
            }
            // Any pass that does not throw clears the failure streak.
            exceptionCount = 0;
        } catch (Exception e) {
            if (e instanceof IllegalArgumentException) {
                exceptionCount++;
            }
            Z.e(TAG, e);
        }
    }

    static int getWakeUpInterval() {
        // Example: initialize with 60000 gives max(60000, 180000) = 180000 ms.
        return Math.max(sWakeUpInterval, MINIMAL_WAKE_UP_INTERVAL);
    }

    static boolean hasBootPermission(Context context) {
        return hasPermission(context, "android.permission.RECEIVE_BOOT_COMPLETED", 0);
    }

    public static boolean hasWakeLockPermission(Context context) {
        return hasPermission(context, "android.permission.WAKE_LOCK", 0);
    }

    /**
     * Checks the permission against the package's own name; if that throws, it retries once with
     * the application context (retryCount 0 becomes 1) and returns false if the retry also throws.
     */
    private static boolean hasPermission(Context context, String permission, int retryCount) {
        try {
            PackageManager pkgManager = context.getPackageManager();
            return pkgManager.checkPermission(permission,
                    context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            if (retryCount < 1) {
                return hasPermission(context.getApplicationContext(), permission, ++retryCount);
            } else {
                return false;
            }
        }
    }

}
