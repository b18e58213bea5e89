package com.global.live.ui.live.net.json

/**
 * Every field defaults to null, so an empty instance is allowed. typ is the phrase's kind (its corpus).
 */
data class QuickMsgJson(
    var id: Long? = null,
    var msg: String? = null,
    var typ: Int? = null,
)
