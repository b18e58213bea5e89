// Sign-in helper stand-in: the account verification flow (phone code, password upgrade) is a sign-in service that is not rebuilt; openVerify sends the user to the page or screen where it would run.
package com.global.live.ui.auth

import android.app.Activity
import android.content.Context
import com.global.live.ui.webview.SchemeUtils

object LoginUtils {

    /**
     * Opens the account verification (type 3: the password check a web page asks for, with the
     * page's own link). A link is opened as it is; otherwise the account security screen is.
     */
    @JvmStatic
    fun openVerify(context: Context, page: Int, from: String?, type: Int, extra: String? = null, link: String? = null) {
        if (!link.isNullOrEmpty()) {
            SchemeUtils.openActivityByUrl(context, link, from = from)
        } else if (context is Activity) {
            AccountSecurityActivity.open(context)
        }
    }
}
