package com.global.live.ui.live.base.json

/**
 * One line of the room's speaker log: who spoke ([mid]), when ([time], ms) and the line shown.
 */
class YlmJson(var mid: Long? = null) {
    var time: Long? = null
    var text: String? = null
}
