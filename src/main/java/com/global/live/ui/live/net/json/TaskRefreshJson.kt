/*
 * Pairs an optional user mission with an optional toast dialog, both null by default.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskRefreshJson(
    var user_mission: ActivityEnterJson? = null,
    var toast: TaskDialogJson? = null
)
