package com.global.live.api

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import cn.galbelor.tieba.ServerConstants
import com.global.live.BuildConfig
import com.global.live.accont.AccountManager
import com.global.live.base.NBDelegate
import com.global.live.common.AppController
import com.global.live.utils.RtlUtils
import org.json.JSONObject

/**
 * The request header that every call and web page gets (app, device, account), the web server's
 * address, and the debug switches. The web server is ServerConstants' current server unless the
 * "hiya.h5.root" system property (or [h5Root]) names another, e.g. one on this machine.
 */
object ServerHelper {

    @JvmField
    var debug: Boolean = BuildConfig.HIYA_DEBUG

    @JvmField
    var isCloseFirebase: Boolean = BuildConfig.CLOSE_FIREBASE

    @JvmField
    var isSwitchDebug: Boolean = BuildConfig.TestBuild

    @JvmField
    var isSwitchTmpbDebug: Boolean = false

    @JvmField
    var isNotJoinRoom: Boolean = false

    @JvmField
    var isInRoomDialogSave: Boolean = false

    @JvmField
    var isLiveLogSave: Boolean = false

    /** Root of the web pages, e.g. "http://127.0.0.1:8080"; null uses ServerConstants. */
    @JvmField
    var h5Root: String? = System.getProperty("hiya.h5.root")

    private var isRoot = false

    @JvmStatic
    fun setRoot(root: Boolean) {
        isRoot = root
    }

    @JvmStatic
    fun getH5Server(path: String): String =
        (h5Root ?: "https://h5.${ServerConstants.successServer}") + path

    /** Puts the request header fields into [header]. */
    @JvmStatic
    fun fillHeaderInfo(header: JSONObject) {
        val app = AppController.instance
        val account = AccountManager.getInstance()
        header.put("h_av", BuildConfig.VERSION_NAME)
        header.put("h_dt", 0)
        header.put("h_os", Build.VERSION.SDK_INT)
        header.put("h_app", NBDelegate.header())
        header.put("h_model", Build.MODEL)
        header.put("h_did", app?.deviceID())
        header.put("h_nt", networkType(app))
        header.put("h_m", account.id)
        header.put("h_ch", BuildConfig.CHANNEL)
        header.put("h_ts", System.currentTimeMillis())
        header.put("token", account.token)
        header.put("android_id", androidId(app))
    }

    @JvmStatic
    fun getHeaderObject(): JSONObject = JSONObject().also { fillHeaderInfo(it) }

    /** The header for a web page, with its language and direction. */
    @JvmStatic
    fun getWebHeaderJson(context: Context?): JSONObject {
        val json = getHeaderObject()
        json.put("lang", RtlUtils.getLanguage())
        json.put("is_rtl", RtlUtils.isRtl())
        json.put("root", isRoot)
        return json
    }

    @JvmStatic
    fun getWebHeaderInfo(context: Context?): String = getWebHeaderJson(context).toString()

    /** [url] with the web header's fields as query parameters (those it has already are kept). */
    @JvmStatic
    fun getHeaderUrl(url: String, context: Context?): String = appendHeader(url, getWebHeaderJson(context))

    /** Like [getHeaderUrl], marked as a background preload. */
    @JvmStatic
    fun getPreLoadHeaderUrl(url: String, context: Context?): String =
        appendHeader(url, getWebHeaderJson(context).put("preload", 1))

    /** Like [getHeaderUrl], for the tool page [toolId]. */
    @JvmStatic
    fun getToolHeaderUrl(url: String, toolId: Int): String =
        appendHeader(url, getWebHeaderJson(null).put("tool_id", toolId))

    private fun appendHeader(url: String, header: JSONObject): String {
        if (url.isEmpty()) return url
        val uri = Uri.parse(url)
        val builder = uri.buildUpon()
        val keys = header.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (uri.getQueryParameter(key) == null) {
                builder.appendQueryParameter(key, header.opt(key)?.toString() ?: "")
            }
        }
        // The fragment (a web app's route) stays after the query.
        return builder.build().toString()
    }

    private fun networkType(context: Context?): String {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return "none"
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "none"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            else -> "other"
        }
    }

    @SuppressLint("HardwareIds")
    private fun androidId(context: Context?): String? =
        context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }
}
