package com.global.live.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The activity in front: set when one resumes, cleared when it pauses, so null means the app is
 * in the background. init registers it with the application.
 */
object AnalyticManager {

    @JvmStatic
    var activity: Activity? = null
        private set

    private var registered = false

    @JvmStatic
    fun init(application: Application) {
        if (registered) return
        registered = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {
                activity = a
            }

            override fun onActivityPaused(a: Activity) {
                if (activity === a) activity = null
            }

            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {
                if (activity === a) activity = null
            }
        })
    }
}
