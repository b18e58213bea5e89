/*
 * Holds ticket and maximum-user integer lists plus a status that defaults to 1.
 */
package com.global.base.json.live

data class CircleConfigJson(
    var ticket_list: ArrayList<Int>?,
    var max_user_list: ArrayList<Int>?,
    var status: Int = 1
)
