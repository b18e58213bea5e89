package com.global.live.analytics

import android.content.Context
import com.global.base.HiyaBase
import com.solvevio.analytics.StatAnalytics
import com.solvevio.common.base.BaseApplication
import com.xl.basic.coreutils.log.XLLog
import org.json.JSONObject

/**
 * This writes "dt" and "ver" into the caller's map and overwrites any existing values. The default
 * map is new on each call.
 */
fun liveEvent(context: Context, action: String, otype: String, data: HashMap<String, in Any> = HashMap()) {
    data["dt"] = 0
    data["ver"] = BaseApplication.getVersionName()
    StatAnalytics.event(context, action, otype, HiyaBase.LIVE_SOURCE, data)
}

/**
 * Same as above, but it uses the application context.
 */
fun liveEvent(action: String, otype: String, data: HashMap<String, in Any> = HashMap()) {
    data["dt"] = 0
    data["ver"] = BaseApplication.getVersionName()
    StatAnalytics.event(BaseApplication.getAppContext(), action, otype, HiyaBase.LIVE_SOURCE, data)
}

/**
 * The form called on a context. The data is copied, so the caller's map stays as it is.
 */
@JvmName("liveEventOn")
fun Context.liveEvent(action: String?, pageName: String?, values: Map<String, Any?>? = null) {
    liveEvent(this, action ?: "", pageName ?: "", HashMap<String, Any?>(values ?: emptyMap()))
}

/**
 * The application-context form for any other map (values may be null, e.g. mapOf(...)). The
 * data is copied, so the caller's map stays as it is.
 */
@JvmName("liveEventOfMap")
fun liveEvent(action: String?, otype: String?, data: Map<String, Any?>?) {
    liveEvent(action ?: "", otype ?: "", HashMap<String, Any?>(data ?: emptyMap()))
}

fun liveEventBanner(type: String, data: HashMap<String, in Any> = HashMap()) {
    data["mid"] = HiyaBase.getMid() ?: 0L
    liveEvent(type, "banner", data)
    XLLog.d("bannerevent", "type:$type,data:$data")
}

fun liveAnalyzeUserBehaviorEvent(eventName: String, eventData: JSONObject) {
    val analyticsData: HashMap<String, Any> = HashMap()
    analyticsData["analyze_event"] = eventName
    // The caller's eventData is changed here: its "event" key is set before it is serialized into
    // "data".
    eventData.put("event", eventName)
    analyticsData["data"] = eventData.toString()
    analyticsData["dt"] = 0
    analyticsData["ver"] = BaseApplication.getVersionName()
    StatAnalytics.event(BaseApplication.getAppContext(), "analyze", "user_behavior_data", HiyaBase.LIVE_SOURCE, analyticsData)
}
