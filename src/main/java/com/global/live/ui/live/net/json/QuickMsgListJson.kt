package com.global.live.ui.live.net.json

/**
 * Both fields are nullable but have no defaults, so callers must pass them explicitly.
 */
data class QuickMsgListJson(
    var switch_status: Int?,
    var list: List<QuickMsgJson>?
) {
    /** 1: the quick messages show as bubbles. */
    var switch_bubble: Int? = null
}
