package com.global.live.ui.live.net.json

/**
 * Unlike the other fields, voice_id defaults to 0 rather than null.
 */
data class RecordVoiceJson(
    var topic_id: Long? = null,//	Int64	话题id
    var page_title: String? = null,//	String		页面标题
    var example_voice_url: String? = null,//示例字段字段
    var page_desc: String? = null,//	String		页面介绍
    var example_voice_desc: String? = null,//	String		示例描述
    var voice_id: Long? = 0,//	Int64		语音id
    var voice_url: String? =  null //	String		用户上传的语音
)
