/*
 * Describes one reward entry with an id, name, icon and tag, all nullable.
 */
package com.global.live.ui.live.net.json

data class MissionRewardJson(
    var id: Long?,
    var name: String?,
    var icon : String?,
    var tag: String?
)
