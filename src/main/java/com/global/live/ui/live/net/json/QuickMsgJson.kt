package com.global.live.ui.live.net.json

/**
 * Both fields default to null, so an empty instance is allowed.
 */
data class QuickMsgJson(
    var id: Long? = null,
    var msg: String? = null,
)
