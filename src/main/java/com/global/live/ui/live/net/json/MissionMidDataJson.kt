/*
 * Groups MissionMidJson entries with a say_hi flag, defaulting to an empty list and false.
 */
package com.global.live.ui.live.net.json

data class MissionMidDataJson(
    var mids: ArrayList<MissionMidJson>? = ArrayList(),
    var say_hi: Boolean? = false
) {
    /**
     * These properties are declared in the body, so equals, hashCode, copy and toString ignore
     * them.
     */
    var level: Long? = null
    var daily_income: Any? = null
}
