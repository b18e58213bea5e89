package com.global.live.ui.live.base.json

/**
 * One line of the room's speaker log: who spoke ([mid]), when ([time], ms), the line shown, and
 * [isMic] once the speaker is found on a mic.
 */
class YlmJson(var mid: Long? = null) {
    var time: Long? = null
    var text: String? = null
    var isMic: Boolean? = null
}
