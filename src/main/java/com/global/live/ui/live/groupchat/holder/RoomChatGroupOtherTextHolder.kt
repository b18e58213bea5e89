/*
 * Binds a text message from another member: the nickname row shows only when isNNNEmpty accepts
 * the name, the bubble text comes from getTextContent, and then the tags and avatar are bound
 * through the base helpers.
 */
package com.global.live.ui.live.groupchat.holder

import android.view.View
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.live.room.databinding.RoomChatGroupOtherTextLayoutBinding

class RoomChatGroupOtherTextHolder constructor(
    private val binding: RoomChatGroupOtherTextLayoutBinding
) : BaseRoomChatGroupHolder(binding.root) {

    init {
        // The RTL background is set up once per holder here, not on every bind.
        setupRtlContentBackground(binding.tvContent)
    }

    /**
     * Hands the text bubble to the base class as its content view.
     */
    override fun getContentView(): View {
        return binding.tvContent
    }

    override fun getAvatarView(): View {
        return binding.ivAvatar
    }

    override fun bindMessage() {
        val msg = lastMsg ?: return

        // name
        val name = msg.member?.nickname ?: ""
        if (name.isNNNEmpty()) {
            binding.tvName.visibility = View.VISIBLE
            binding.tvName.text = name
        } else {
            binding.tvName.visibility = View.GONE
        }

        // content
        binding.tvContent.text = getTextContent(msg)

        bindGroupChatTags(binding.userGenderAndVipLayout)
        bindAvatar(binding.ivAvatar)
    }
}
