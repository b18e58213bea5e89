package com.global.live.utils

import com.global.live.common.AppController

/** Readies what the app's views read while they are inflated: the screen metrics of UIUtils. */
object InflaterUtils {

    @JvmStatic
    fun inflaterInit() {
        AppController.instance?.let { UIUtils.initialize(it) }
    }
}
