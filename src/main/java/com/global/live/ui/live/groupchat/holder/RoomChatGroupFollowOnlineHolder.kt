/*
 * Binds a follow-online notice in the other-user text layout, filling in the sender's nickname,
 * the follow-online content, privilege tags and avatar.
 */
package com.global.live.ui.live.groupchat.holder

import android.view.View
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.live.room.databinding.RoomChatGroupOtherTextLayoutBinding

class RoomChatGroupFollowOnlineHolder(
    private val binding: RoomChatGroupOtherTextLayoutBinding
) : BaseRoomChatGroupAtHolder(binding.root) {

    init {
        setupAtContentView(binding.tvContent)
        // isSelf is not overridden, so this uses the other-user RTL bubble.
        setupRtlContentBackground(binding.tvContent)
    }

    override fun getContentView(): View = binding.tvContent
    override fun getAvatarView(): View = binding.ivAvatar

    override fun bindMessage() {
        val msg = lastMsg ?: return
        val nick = msg.member?.nickname ?: ""
        // The name row is shown only when nick passes isNNNEmpty. A null nickname becomes empty
        // first and is tested the same way.
        if (nick.isNNNEmpty()) {
            binding.tvName.visibility = View.VISIBLE
            binding.tvName.text = nick
        } else {
            binding.tvName.visibility = View.GONE
        }

        bindFollowOnlineContent(binding.tvContent)
        bindGroupChatTags(binding.userGenderAndVipLayout)
        bindAvatar(binding.ivAvatar)
    }
}
