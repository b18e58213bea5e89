/*
 * Shows short or long toasts, at the default position or centered, from a string, a string
 * resource id or a Throwable, and turns throwables into user-facing messages. Each resource-id
 * overload resolves the id through AppController.instance and passes the text to the matching
 * string overload. Each Throwable overload maps the error with convertExceptionMessage, shows the
 * result, then logs the throwable with ZLog. The string overloads drop empty text and show a toast
 * only when called on the main thread. isShowToast is a separate throttle that keeps one static
 * timestamp shared by all callers.
 */
package com.global.live.utils;

import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.global.live.R;
import com.global.live.common.AppController;
import com.solvevio.auth.SocialException;
import com.solvevio.common.ErrorMessageException;
import com.solvevio.common.base.BaseApplication;
import com.solvevio.common.toast.ToastCompatHelper;
import com.solvevio.components.log.ZLog;
import com.solvevio.network.ClientErrorException;
import com.solvevio.network.receiver.NetworkMonitor;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.internal.connection.RouteException;

import retrofit2.HttpException;

/**
 * 提示
 */

public class ToastUtil {
    /**
     * show toast
     * @param msg
     */
    public static void showLENGTH_SHORT(String msg) {
        // TextUtils.isEmpty is true for both null and "", so neither produces a toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // A call from a worker thread is dropped silently; nothing is posted to the main thread
        // for later.
        if (checkCanShowToast()) {
            ToastCompatHelper.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * show toast
     * @param resId
     */
    public static void showLENGTH_SHORT(int resId) {
        // A 0 id is skipped before the lookup, because getString(0) would throw
        // Resources.NotFoundException.
        if (resId == 0) {
            return;
        }

        // The lookup goes through AppController.instance, so that instance must already exist when
        // this is called.
        showLENGTH_SHORT( AppController.instance.getString(resId));
    }

    public static void showLENGTH_SHORT_NETWORK_FALED() {
        // Unlike the int overload, this resolves the string through BaseApplication's context
        // rather than AppController.instance.
        showLENGTH_SHORT(BaseApplication.getAppContext().getString(R.string.Connection_failed));
    }

    /**
     * The instanceof checks run in order and the first match wins. Only SocketTimeoutException
     * yields Network_instability. Throwables of none of the listed types yield Connection_failed
     * when the device is offline and Request_failed when it is online. For example, an
     * IllegalStateException raised while connected returns Request_failed.
     */
    public static String convertExceptionMessage(Throwable throwable) {
        if (throwable instanceof ClientErrorException || throwable instanceof ErrorMessageException
                || throwable instanceof SocialException) {
            String msg = throwable.getMessage();
            if (!TextUtils.isEmpty(msg)) {
                // A server message containing any of the five listed substrings is swapped for the
                // generic Connection_failed text; any other message is returned as written, so a
                // message such as "Room is full" reaches the user unchanged.
                if (msg.contains("参数") || msg.contains("错误") || msg.contains("异常") || msg.contains("失败") || msg.contains("最右")) {
                    return BaseApplication.getAppContext().getString(R.string.Connection_failed);
                }
                return msg;
            }

            // These exception types with a null or empty message also fall back to
            // Connection_failed.
            return BaseApplication.getAppContext().getString(R.string.Connection_failed);

        } else if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // The status code is taken from the wrapped Retrofit response; every code, including
            // 400, 401, 403 and 404, ends at Connection_failed.
            int errorCode = httpException.response().code();
            if (errorCode == 401) {
                return BaseApplication.getAppContext().getString(R.string.Connection_failed);
            } else if (errorCode == 400) {
                return BaseApplication.getAppContext().getString(R.string.Connection_failed);
            } else if (errorCode == 404) {
                return BaseApplication.getAppContext().getString(R.string.Connection_failed);
            } else if (errorCode == 403) {
                return BaseApplication.getAppContext().getString(R.string.Connection_failed);
            }

            return BaseApplication.getAppContext().getString(R.string.Connection_failed);

        } else if (throwable instanceof RouteException) {
            return BaseApplication.getAppContext().getString(R.string.Connection_failed);
        } else if (throwable instanceof ConnectException) {
            return BaseApplication.getAppContext().getString(R.string.Connection_failed);
        } else if (throwable instanceof SocketTimeoutException) {
            return BaseApplication.getAppContext().getString(R.string.Network_instability);

        } else if (throwable instanceof SocketException) {
            return BaseApplication.getAppContext().getString(R.string.Connection_failed);
        } else if (throwable instanceof InterruptedException) {
            return BaseApplication.getAppContext().getString(R.string.Connection_failed);

        } else if (throwable instanceof UnknownHostException) {
            return BaseApplication.getAppContext().getString(R.string.Connection_failed);
        } else if (!NetworkMonitor.isNetworkConnected()) {
            return BaseApplication.getAppContext().getString(R.string.Connection_failed);
        } else {
            return BaseApplication.getAppContext().getString(R.string.Request_failed);

        }
    }

    /**
     * Like convertExceptionMessage, but a server message (app, auth or client error) is shown as
     * the server wrote it, without the generic replacement.
     */
    public static String convertExceptionMessage2(Throwable throwable) {
        if (throwable instanceof ClientErrorException || throwable instanceof ErrorMessageException
                || throwable instanceof SocialException) {
            String msg = throwable.getMessage();
            if (!TextUtils.isEmpty(msg)) {
                return msg;
            }
        }
        // An empty server message, and every other throwable type, gets exactly the mapping of
        // convertExceptionMessage.
        return convertExceptionMessage(throwable);
    }

    public static void showLENGTH_SHORT(Throwable throwable) {
        // The throwable is logged even when the toast is dropped for being off the main thread.
        showLENGTH_SHORT(convertExceptionMessage(throwable));
        ZLog.e(throwable);
    }

    /**
     * show toast
     * @param resId
     */
    public static void showLENGTH_LONG(int resId) {
        if (resId == 0) {
            return;
        }

        showLENGTH_LONG(AppController.instance.getString(resId));
    }

    /**
     * show toast
     * @param msg
     */
    public static void showLENGTH_LONG(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (checkCanShowToast()) {
            ToastCompatHelper.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void showLENGTH_LONG(Throwable throwable) {
        showLENGTH_LONG(convertExceptionMessage(throwable));
        ZLog.e(throwable);
    }

    public static void showLENGTH_LONG_CENTER(int resId) {
        if (resId == 0) {
            return;
        }

        showLENGTH_LONG_CENTER(AppController.instance.getString(resId));
    }


    public static void showLENGTH_LONG_CENTER(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (checkCanShowToast()) {
            // Same checks as showLENGTH_LONG(String), but the toast is centered on screen with no
            // x or y offset.
            ToastCompatHelper.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_LONG).setGravity(Gravity.CENTER, 0, 0).show();
        }
    }


    public static void showLENGTH_LONG_CENTER(Throwable throwable) {
        showLENGTH_LONG_CENTER(convertExceptionMessage(throwable));
        ZLog.e(throwable);
    }

    public static void showLENGTH_SHORT_CENTER(Throwable throwable) {
        showLENGTH_SHORT_CENTER(convertExceptionMessage(throwable));
        ZLog.e(throwable);
    }

    public static void showLENGTH_SHORT_CENTER(int resId) {
        if (resId == 0) {
            return;
        }

        showLENGTH_SHORT_CENTER(AppController.instance.getString(resId));
    }

    /**
     * 居中显示
     * @param msg
     */

    public static void showLENGTH_SHORT_CENTER(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (checkCanShowToast()) {
            ToastCompatHelper.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).show();
        }
    }

    /**
     * 检测当前线程是否主线程
     */
    private static boolean checkCanShowToast() {
        // Compares thread identity, so this is true only on the thread that owns the main Looper.
        return Thread.currentThread() == (Looper.getMainLooper().getThread());
    }

    /**
     * Shared by every isShowToast caller. It starts at 0, so the first call always passes.
     */
    private static long lastClickTime;

    /**
     * Returns true and records the current time only when at least `time` ms have passed since the
     * last accepted call; a rejected call leaves the timestamp unchanged. With time=2000 and an
     * accepted call at 10000 ms, a call at 11500 returns false and a call at 12000 returns true.
     */
    public static boolean isShowToast(long time) {//时间间隔
        long time2 = System.currentTimeMillis();
        if (time2 - lastClickTime < time) {
            return false;
        }
        lastClickTime = time2;
        return true;
    }

}
