/*
 * Carries an invite_id and an action; both default to null, so RoomPKReportJson() builds.
 */
package com.global.live.ui.live.net.json

data class RoomPKReportJson(
    var invite_id: Int? = null,
    var action: Int? = null,
)
