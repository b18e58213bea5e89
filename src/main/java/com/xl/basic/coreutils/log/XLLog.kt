package com.xl.basic.coreutils.log

import android.util.Log

/**
 * The app's console log: each level goes to android.util.Log under the caller's tag. The file log
 * is XSaveLog, which callers use on their own.
 */
object XLLog {
    @JvmStatic
    fun v(tag: String?, msg: String?) {
        Log.v(tag, msg ?: "null")
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(tag, msg ?: "null")
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        Log.w(tag, msg ?: "null")
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg ?: "null")
    }
}
