/*
 * Holds an icon, level and exp count, all nullable, defaulting to null.
 */
package com.global.live.json.group

data class GroupLevelInfo(
    var icon: String? = null,
    var level: Int? = null,
    var exp: Long? = null
)
