package com.global.live.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.global.live.ui.webview.WebActivity

/** Opens a web address: in the app's WebActivity, or in the device's browser. */
object WebRouter {

    @JvmStatic
    fun navigationAllScheme(context: Context, title: String?, url: String, inApp: Boolean) {
        if (inApp) {
            WebActivity.open(context, url)
        } else {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
