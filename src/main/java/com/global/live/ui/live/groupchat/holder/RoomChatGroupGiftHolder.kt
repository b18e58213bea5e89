/*
 * Binds a gift row in its self form: the name is hidden, and the gift text, icon and count go
 * through the parent's bindGiftContent before the avatar loads.
 */
package com.global.live.ui.live.groupchat.holder

import android.view.View
import com.global.live.room.databinding.RoomChatGroupGiftLayoutBinding

class RoomChatGroupGiftHolder(
    private val binding: RoomChatGroupGiftLayoutBinding
) : BaseRoomChatGroupGiftHolder(binding.root) {

    init {
        // The RTL bubble goes on the llContent container rather than on a text view.
        setupRtlContentBackground(binding.llContent)
    }

    override fun getAvatarView(): View = binding.ivAvatar
    override fun isSelf(): Boolean = true

    override fun bindMessage() {
        binding.tvName.visibility = View.GONE
        bindGiftContent(binding.tvContent, binding.ivGift, binding.tvCount)
        bindAvatar(binding.ivAvatar)
    }
}
