/*
 * Holds one voice topic's fields, all nullable except isPlay (default false) and bgRes (default
 * 0).
 */
package com.global.live.ui.live.net.json

/**
 * rightVopiceTopic is itself a VoiceTopicJson, so the generated equals, hashCode and toString also
 * walk into that nested topic.
 */
data class VoiceTopicJson(
    var voice_tid : Long? = null,
    var pub_gender: Int? = null,
    var sub_gender: Int? = null,
    var img: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var style : Int? = null,
    var content_example: String? = null,
    var voice_example: String? = null,
    var duration: Int? = null,
    var voice_url: String? = null,
    var isSelect : Boolean?  = null,
    var voice_id : Long? = null,
    var isPlay : Boolean = false,
    var rightVopiceTopic : VoiceTopicJson? = null,//匹配的主题卡
    var bgRes : Int = 0
)
