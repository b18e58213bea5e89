/*
 * Medal data: name, active and inactive icons, status, task id and message text.
 */
package com.global.live.ui.live.net.json

data class MedalInfoJson(
    var name: String?,
    var icon: String?,
    var inactive_icon: String?,
    var status: Int?,
    var task_id: Long?,
    var msg: String?,
    var msg_color: String? = null,
)
