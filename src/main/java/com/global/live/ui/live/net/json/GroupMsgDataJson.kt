/*
 * Wraps a single group chat message, which is null when absent.
 */
package com.global.live.ui.live.net.json

data class GroupMsgDataJson(
        var msg: ChatGroupMsgJson? = null,
)
