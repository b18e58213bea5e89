/*
 * Tells the web page that voice playback ended by returning JSON status 1 through the bridge
 * callback when the clip finishes. Errors and buffering changes send nothing, so the page gets no
 * reply if playback fails.
 */
package com.global.live.ui.webview

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.global.live.ui.chat.recorder.AudioPart
import com.global.live.ui.chat.recorder.ChatVoiceProxy

import org.json.JSONObject

class VoicePlayCallbackListener(private val function: CallBackFunction?) : ChatVoiceProxy.OnVoicePlayListener {
    override fun onPlayFinished(audio: AudioPart) {
        val jsonObject = JSONObject()
        jsonObject.put("status", 1)
        function!!.onCallBack(jsonObject.toString())
    }

    override fun onPlayerError() {}
    override fun onBufferingStart() {}
    override fun onBufferingEnd() {}
}
