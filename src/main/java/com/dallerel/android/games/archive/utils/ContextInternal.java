/*
 * Holds one process-wide Context that init sets and getApplicationContext reads, falling back to
 * BaseApplication's context when nothing has been stored.
 */
package com.dallerel.android.games.archive.utils;

import android.app.Application;
import android.content.Context;

import com.solvevio.common.base.BaseApplication;

public class ContextInternal {

    private static class InstanceHolder {
        /**
         * Lazy holder idiom: the JVM creates the instance the first time getInstance touches this
         * class.
         */
        static ContextInternal sInstance = new ContextInternal();
    }

    private Context mContext;

    private ContextInternal(){
    }

    public static Context getApplicationContext() {
        return getInstance().getContext();
    }

    public static void init(Context context) {
        getInstance().checkInit(context);
    }

    static ContextInternal getInstance() {
        return InstanceHolder.sInstance;
    }

    void checkInit(Context context) {
        // An Application is stored as is and replaces any earlier value; any other non-null
        // context only fills an empty slot, and only via its application context. A null is
        // ignored.
        if (context instanceof Application) {
            mContext = context;
        } else {
            if (context != null && mContext == null) {
                mContext = context.getApplicationContext();
            }
        }
    }

    public Context getContext() {
        if (mContext != null) {
            return mContext;
        }
        // Used when init was never called or only got null.
        return BaseApplication.getAppContext();
    }
}
