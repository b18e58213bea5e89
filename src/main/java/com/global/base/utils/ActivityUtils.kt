package com.global.base.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtils {

    /**
     * True when [context] is null, or is (or wraps) an activity that is finishing or destroyed.
     * Other contexts count as alive.
     */
    @JvmStatic
    fun isDestroy(context: Context?): Boolean {
        var c = context ?: return true
        while (c !is Activity && c is ContextWrapper && c.baseContext != null && c.baseContext !== c) {
            c = c.baseContext
        }
        val activity = c as? Activity ?: return false
        return activity.isFinishing || activity.isDestroyed
    }
}
