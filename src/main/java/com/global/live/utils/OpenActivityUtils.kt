/*
 * Forwards terms and privacy requests to OpenActivity2Utils, which chooses the game or general
 * URL.
 */
package com.global.live.utils

import android.content.Context

object OpenActivityUtils {
    fun openTerms(context: Context) {
       OpenActivity2Utils.openTerms(context)
    }

    fun openPrivacy(context: Context) {
        OpenActivity2Utils.openPrivacy(context)
    }
}
