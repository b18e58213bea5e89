package com.solvevio.delegate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks whether the app is in the foreground, from the activity lifecycle, and tells the
 * registered listeners when it changes; also says whether this is the app's main process.
 * BaseApplication registers it at start.
 */
public class ProcessDelegate implements Application.ActivityLifecycleCallbacks {
    private static final ProcessDelegate INSTANCE = new ProcessDelegate();

    private final List<OnAppForegroundChangeListener> listeners = new CopyOnWriteArrayList<>();
    private int started;
    /** When the app entered its present state (foreground or background). */
    private long stateSince = System.currentTimeMillis();

    /** A listener overrides either the two detailed calls or onAppForegroundChange. */
    public interface OnAppForegroundChangeListener {
        /** Back in front: how long it was in the background, since when, and now. */
        default void onForeground(Activity activity, long duration, long start, long end) {
            onAppForegroundChange(true);
        }

        /** Gone to the background: how long it was in front, since when, and now. */
        default void onBackground(Activity activity, long duration, long start, long end) {
            onAppForegroundChange(false);
        }

        default void onAppForegroundChange(boolean isForeground) {
        }
    }

    public static ProcessDelegate getInstance() {
        return INSTANCE;
    }

    public void registerListener(OnAppForegroundChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(OnAppForegroundChangeListener listener) {
        listeners.remove(listener);
    }

    public boolean isForeground() {
        return started > 0;
    }

    /** True in the process named after the package (no ":suffix"). */
    public boolean isMainProcess() {
        String name = Application.getProcessName();
        return name == null || !name.contains(":");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            long now = System.currentTimeMillis();
            long since = stateSince;
            stateSince = now;
            for (OnAppForegroundChangeListener listener : listeners) {
                listener.onForeground(activity, now - since, since, now);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            long now = System.currentTimeMillis();
            long since = stateSince;
            stateSince = now;
            for (OnAppForegroundChangeListener listener : listeners) {
                listener.onBackground(activity, now - since, since, now);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
