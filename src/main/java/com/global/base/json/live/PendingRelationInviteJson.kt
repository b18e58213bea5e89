/*
 * Holds the nullable list of pending relation invite items that Moshi reads and writes.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class PendingRelationInviteJson (
        var list:ArrayList<PendingRelationInviteItemJson>? = null
)
