/*
 * Holds a family PK room's nullable status and room id.
 */
package com.global.live.ui.live.net.json

import androidx.annotation.Keep

@Keep
data class FamilyPkRoomInfo(
    var status: Int? = null,
    var room_id: Long? = null,
)
