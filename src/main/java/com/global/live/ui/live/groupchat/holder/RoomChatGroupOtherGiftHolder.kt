/*
 * Shows another member's gift message: name, gift text, icon and count, tags and avatar. All are
 * filled through the base class's gift and bind helpers.
 */
package com.global.live.ui.live.groupchat.holder

import android.view.View

import com.global.live.ui.live.ext.isNNNEmpty
import com.global.live.room.databinding.RoomChatGroupOtherGiftLayoutBinding

class RoomChatGroupOtherGiftHolder(private val binding: RoomChatGroupOtherGiftLayoutBinding) :
    BaseRoomChatGroupGiftHolder(binding.root) {
    init {
        // The RTL-aware background is applied once to the content container when the holder is
        // created.
        setupRtlContentBackground(binding.llContent)
    }

    override fun bindMessage() {
        lastMsg ?: return
        // The name line is visible only when isNNNEmpty accepts the nickname, with null read as an
        // empty string. In every other case it is set to GONE on each bind.
        lastMsg?.member?.nickname.orEmpty().let {
            if (it.isNNNEmpty()) {
                binding.tvName.visibility = View.VISIBLE
                binding.tvName.text = it
            } else {
                binding.tvName.visibility = View.GONE
            }
        }
        bindGiftContent(binding.tvContent, binding.ivGift, binding.tvCount)
        bindGroupChatTags(binding.userGenderAndVipLayout)
        bindAvatar(binding.ivAvatar)
    }

    override fun getAvatarView(): View = binding.ivAvatar
}
