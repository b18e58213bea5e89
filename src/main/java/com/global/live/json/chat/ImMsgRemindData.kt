package com.global.live.json.chat

import com.global.base.json.live.ChatGroupMsgJson

/** An in-app reminder built from a group message (e.g. an MVP invite), which MvpInviteLayout shows. */
class ImMsgRemindData(var groupMsgJson: ChatGroupMsgJson? = null)
