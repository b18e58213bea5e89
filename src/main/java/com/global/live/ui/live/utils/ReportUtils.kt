/*
 * Builds a JSON report payload from the given fields and opens the configured report URL with it.
 */
package com.global.live.ui.live.utils

import android.content.Context
import com.global.live.ui.webview.SchemeUtils
import org.json.JSONObject

object ReportUtils {
    fun report(context: Context, type: String, target_mid: Long? = null, room_id: Long? = null, content: String? = null, fid: Long? = null, cid: Long? = null, voice_id: Long? = null) {
        val jsonStr = JSONObject()
        jsonStr.put("type", type)

        // Each optional field is added only when it is non-null, so absent values are left out of
        // the payload instead of being sent as null; type is always included.
        if (target_mid != null) {
            jsonStr.put("target_mid", target_mid)
        }

        if (room_id != null) {
            jsonStr.put("room_id", room_id)
        }

        if (content != null) {
            jsonStr.put("content", content)
        }

        if (fid != null) {
            jsonStr.put("fid", fid)
        }

        if (cid != null) {
            jsonStr.put("cid", cid)
        }

        if (voice_id != null) {
            jsonStr.put("voice_id", voice_id)
        }

        // The payload is passed as a string alongside report_url, which is null when
        // web_url_config is missing.
        SchemeUtils.openActivityByUrl(
            context, LiveConfig.getLiveConfig().web_url_config?.report_url, jsonStr.toString()
        )
    }
}
