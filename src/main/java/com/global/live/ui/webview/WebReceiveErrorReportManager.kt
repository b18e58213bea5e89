package com.global.live.ui.webview

import com.global.live.analytics.LoadFailedResource

/**
 * Keeps the main-page load errors of the web views (the last one per page) and reports them as
 * failed resources (kind 1, a web page) when a web view leaves the window.
 */
object WebReceiveErrorReportManager {

    private val errors = LinkedHashMap<String, String>()

    @Synchronized
    fun onReceivedError(url: String?, errorCode: Int?, description: String?) {
        errors[url ?: ""] = "errorCode:$errorCode des:$description"
    }

    fun webOnDetachedFromWindow() {
        val pending = synchronized(this) {
            val copy = LinkedHashMap(errors)
            errors.clear()
            copy
        }
        pending.forEach { (url, error) ->
            LoadFailedResource.loadFailedResourceEvent(
                hashMapOf("from" to "web", "url" to url, "kind" to 1, "error" to error)
            )
        }
    }
}
