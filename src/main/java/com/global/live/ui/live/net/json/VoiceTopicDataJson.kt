package com.global.live.ui.live.net.json

import java.util.ArrayList

/**
 * 接口返回的JSON格式
 */
data class VoiceTopicDataJson(
    var voice_topics:ArrayList<VoiceTopicJson> = arrayListOf()
)
