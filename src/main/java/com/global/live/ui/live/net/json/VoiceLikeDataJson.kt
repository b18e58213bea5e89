/*
 * Holds a list of like entries, empty by default, plus a required integer total.
 */
package com.global.live.ui.live.net.json

data class VoiceLikeDataJson(
        var list: ArrayList<VoiceLikeJson> = ArrayList(),
        var total: Int
)
