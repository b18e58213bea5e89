package com.global.live.ui.group

/** Posted when a group message was inserted; the screens hand it to HiyaBase.groupInsert. */
class GroupMsgInsertEvent
