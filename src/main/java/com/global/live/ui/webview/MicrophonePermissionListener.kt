/*
 * Reports the outcome of a microphone permission request back to a web page through a bridge
 * callback, as JSON with status 1 when granted and 0 when denied. A denial also shows a toast and
 * logs a permission event, and returning from settings sends nothing.
 */
package com.global.live.ui.webview

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.global.live.utils.ToastUtil
import com.global.live.analytics.PermissionEvent
import com.global.resource.R
import com.solvevio.permission.PermissionProxyListener

import org.json.JSONObject

class MicrophonePermissionListener(private val function: CallBackFunction?) : PermissionProxyListener {
    override fun onGranted() {
        val jsonObject = JSONObject()
        jsonObject.put("status", 1)
        function!!.onCallBack(jsonObject.toString())
    }

    override fun onDenied(permissions: List<String>, cancel: Boolean) {
        val jsonObject = JSONObject()
        jsonObject.put("status", 0)
        // The page gets its answer before the toast and the event report run.
        function!!.onCallBack(jsonObject.toString())
        ToastUtil.showLENGTH_SHORT(R.string.turn_on_microphone_permissions_to_use_the_live_room_feature)
        PermissionEvent.report(5, permissions)
    }

    override fun onSettingBack() {}
}
