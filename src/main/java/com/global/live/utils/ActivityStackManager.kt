/*
 * Tracks live activities and whether the app is in the foreground, through application lifecycle
 * callbacks registered once by init. Created activities are appended to a stack and removed when
 * destroyed, and getCurrentActivity reads the newest entry, skipping one destroyed top. Started
 * activities are kept in a set, and a foreground or background change goes to registered listeners
 * only when the state actually flips.
 */
package com.global.live.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.global.base.utils.ActivityUtils
import java.util.LinkedList

object ActivityStackManager {

    private var initialized = false

    private val activityStack by lazy { LinkedList<Activity>() }

    private val startedActivities = mutableSetOf<Activity>()

    private val foregroundListeners = linkedSetOf<OnAppForegroundChangeListener>()

    @Volatile
    private var appInBackground = true

    fun init(application: Application) {
        // Guards against registering the callbacks twice, which would push each activity onto the
        // stack twice.
        if (initialized) return
        initialized = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                pushActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                startedActivities.add(activity)
                dispatchForegroundChange(false)
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                startedActivities.remove(activity)
                // A configuration change such as rotation stops and recreates the activity, so it
                // is not treated as leaving the app.
                if (startedActivities.isEmpty() && !activity.isChangingConfigurations) {
                    dispatchForegroundChange(true)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                popActivity(activity)
            }
        })
    }

    fun isAppInBackground(): Boolean = appInBackground

    fun registerListener(listener: OnAppForegroundChangeListener) {
        foregroundListeners.add(listener)
    }

    fun removeListener(listener: OnAppForegroundChangeListener) {
        foregroundListeners.remove(listener)
    }

    private fun dispatchForegroundChange(inBackground: Boolean) {
        // Further starts while already in the foreground are dropped, so listeners fire once per
        // transition.
        if (appInBackground == inBackground) return
        appInBackground = inBackground
        // Iterating a copy lets a listener register or remove itself during the callback without a
        // concurrent modification error.
        val snapshot = foregroundListeners.toList()
        snapshot.forEach {
            if (inBackground) {
                it.onBackground()
            } else {
                it.onForeground()
            }
        }
    }

    fun pushActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun popActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /** The same as getCurrentActivity(), for the callers that read it as a property. */
    val currentActivity: Activity?
        @JvmName("currentActivityValue") get() = getCurrentActivity()

    fun getCurrentActivity(): Activity? {
        var top = activityStack.lastOrNull()
        // Example: with stack [A, B] and B destroyed, B is removed and A is returned if A is
        // alive; only one stale entry is cleared per call.
        if (ActivityUtils.isDestroy(top)) {
            top?.let {
                activityStack.remove(it)
            }
            top = activityStack.lastOrNull()
            if (ActivityUtils.isDestroy(top)) {
                return null
            }
        }
        return top
    }

    interface OnAppForegroundChangeListener {
        fun onForeground()
        fun onBackground()
    }
}
