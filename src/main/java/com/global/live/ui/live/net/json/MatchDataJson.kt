/*
 * Carries image and message string lists plus a remaining count that defaults to zero.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class MatchDataJson(
        var img_list : ArrayList<String>? ,
        var msg_list : ArrayList<String>? ,
        var remain_cnt : Int=0,
        var msg_matching_list : ArrayList<String>?
)
