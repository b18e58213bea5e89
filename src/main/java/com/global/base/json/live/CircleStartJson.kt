/*
 * Holds a circle result with a list of losing users, one winning user, the circle id and rewards;
 * every field is nullable.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CircleStartJson(
    // 围猎失败的用户
    var lose_user:List<MemberJson>?,
    // 围猎成功的用户
    var win_user:MemberJson?,
    var circle_id:Long?,
    var rewards:Long?
)
