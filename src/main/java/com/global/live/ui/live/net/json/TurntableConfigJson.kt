/*
 * Holds nullable ticket and max-user integer lists plus a status that defaults to 1.
 */
package com.global.live.ui.live.net.json

data class TurntableConfigJson(
    var ticket_list: ArrayList<Int>?,
    var max_user_list: ArrayList<Int>?,
    var status: Int = 1,
)
