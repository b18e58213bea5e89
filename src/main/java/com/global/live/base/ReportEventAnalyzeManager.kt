/*
 * Builds parameter maps for live analytics events and hands them to liveEvent: enter-room checks,
 * quit-chain steps and game opening. The string-based enter-room overload maps a source name to a
 * numeric type and then delegates to the Int overload.
 */
package com.global.live.base

import com.global.live.ui.live.ext.toJSONString
import com.global.live.analytics.liveEvent
import org.json.JSONObject

object ReportEventAnalyzeManager {
    const val TYPE_NEW_USER_GUIDE = 0
    const val TYPE_UP_MIC = 3

    const val TYPE_DEEPLINK = 1

    const val FROM_NEW_USER_GUIDE = "new_user_popup"
    const val FROM_DEEPLINK = "deeplink_"

    fun analyzeEnterRoomEvent(
        type: Int,
        desc: String?,
        action_name: String? = null,
        result: JSONObject? = null
    ) {
        // Null optional arguments are left out of the map instead of being stored as null entries.
        val map = hashMapOf<String, Any?>()
        map["type"] = type
        result?.let {
            map["result"] = it
        }
        action_name?.let {
            map["action_name"] = it
        }
        desc?.let {
            map["desc"] = it
        }
        liveEvent("check", "enter_room", map)
    }

    fun analyzeEnterRoomEvent(
        from: String?,
        desc: String?,
        action_name: String? = null,
        result: JSONObject? = null
    ){
        // For example, "new_user_popup" gives 0, "push_deeplink_a" gives 1 through the contains
        // check, and any other or null source gives null, so no event is sent.
        val type = when {
            from == FROM_NEW_USER_GUIDE -> TYPE_NEW_USER_GUIDE
            from?.contains(FROM_DEEPLINK) == true -> TYPE_DEEPLINK
            else -> null
        }

        type?.let {
            analyzeEnterRoomEvent(it, desc, action_name, result)
        }
    }

    fun analyzeGoodReviveEvent(type: String, dataMap: HashMap<String, Any?>?=null) {
        val map = hashMapOf<String, Any?>()
        map["action_name"] = type
        // data is null when no dataMap is passed.
        map["data"] = dataMap?.toJSONString
        liveEvent("analyze", "live_quit_chain", map)
    }

    fun analyzeGameOpen(tracker:String?, actionName: String, desc : String?, result: JSONObject? = null) {
        val eventParams = hashMapOf<String, Any?>().apply {
            put("tracker", tracker ?: "")
            put("action_name", actionName)
            put("desc", desc)
            result?.let {
                put("result", it.toString())
            }
        }
        liveEvent("check", "game_open", eventParams)
    }
}
