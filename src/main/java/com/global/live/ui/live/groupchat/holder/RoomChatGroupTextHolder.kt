/*
 * Binds the current user's own text messages: isSelf reports true and the name row is always
 * hidden.
 */
package com.global.live.ui.live.groupchat.holder

import android.view.View
import com.global.live.room.databinding.RoomChatGroupTextLayoutBinding

class RoomChatGroupTextHolder constructor(
    private val binding: RoomChatGroupTextLayoutBinding
) : BaseRoomChatGroupHolder(binding.root) {

    init {
        setupRtlContentBackground(binding.tvContent)
    }

    override fun getContentView(): View {
        return binding.tvContent
    }

    override fun isSelf(): Boolean {
        return true
    }

    override fun getAvatarView(): View {
        return binding.ivAvatar
    }

    override fun bindMessage() {
        val msg = lastMsg ?: return

        // Views are reused, so the name row is hidden again on every bind.
        binding.tvName.visibility = View.GONE

        // content
        binding.tvContent.text = getTextContent(msg)

        // Unlike the other-member holder, no gender or VIP tags are bound here.
        bindAvatar(binding.ivAvatar)
    }
}
