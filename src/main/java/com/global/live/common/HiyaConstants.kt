/*
 * Holds process-wide flags and settings as mutable globals shared across the app.
 */
package com.global.live.common

object HiyaConstants {
    val RUSH_SCHEME = "rush_scheme"

    var IS_NEED_UPLOAD_SCREED_SHORT = false

    var IS_CAN_GIF_AVATAR = false

    // 特效等级
    var EFFECT_LEVEL = 0

    // 是否禁用特效
    var IS_STOP_EFFECT = false
}
