/*
 * Holds a privilege badge's detail: current and maximum score with an integer rate, icon URLs,
 * name, content and id, plus a message, colour and light URL that default to null.
 */
package com.global.live.ui.live.net.json

data class PrivilegeDetailJson(
        //已拥有徽章信息
        var cur_score: Long?,
        var max_score: Long?,
        var rate: Int?,

        //徽章详细信息
        var small_icon: String?,
        var small_icon_selected: String?,
        var large_icon: String?,
        var name: String?,
        var content: String?,
        var privilege_id: Long?,

        //未拥有徽章信息
        var msg: String? = null,
        var msg_color: String? = null,
        var light_url: String? = null)
