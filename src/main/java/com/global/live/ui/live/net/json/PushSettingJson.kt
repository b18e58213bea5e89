/*
 * Holds four required integer push settings, one per notification option.
 */
package com.global.live.ui.live.net.json

data class PushSettingJson(
    var friend_msg_push: Int,
    var live_reminder_push: Int,
    var show_preview_text: Int,
    var app_inside_push: Int
)
