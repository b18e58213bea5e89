package com.global.live.ui.live.groupchat

import androidx.viewbinding.ViewBinding
import com.global.live.base.BaseParent2Activity
import com.global.live.push.MsgSyncManager
import com.global.live.room.databinding.ActivityLiveChatGroupRoomBinding
import com.global.live.ui.chat.roomgroup.RoomGroupChatSessionManager

/**
 * The group chat of a voice room (the chat list's room group entry): its name on top, a back
 * button; opening it marks the entry's messages read. Gifts sent from a user sheet here go with
 * the current room id (UserSheetGiftAdapter).
 */
class LiveRoomGroupChatActivity : BaseParent2Activity() {
    private val mBinding by lazy { ActivityLiveChatGroupRoomBinding.inflate(layoutInflater) }

    override fun getViewBinding(): ViewBinding = mBinding

    override fun initView() {
        val entry = MsgSyncManager.getInstance().roomGroupChatJson?.entry
        mBinding.tvTopName.text = entry?.name
        mBinding.ivBack.setOnClickListener { finish() }
        RoomGroupChatSessionManager.clearUnread(entry?.room_id ?: 0)
    }
}
