/*
 * Binds an @-message row in its self form: the name is hidden, the content is filled by the
 * parent's at-binding and the avatar is loaded, while clicks are wired by bind.
 */
package com.global.live.ui.live.groupchat.holder

import android.view.View
import com.global.live.room.databinding.RoomChatGroupTextLayoutBinding

class RoomChatGroupAtHolder(
    private val binding: RoomChatGroupTextLayoutBinding
) : BaseRoomChatGroupAtHolder(binding.root) {

    init {
        setupAtContentView(binding.tvContent)
        // Runs once at construction. isSelf returns a constant here, so the self RTL bubble is
        // chosen.
        setupRtlContentBackground(binding.tvContent)
    }

    override fun getContentView(): View = binding.tvContent
    override fun getAvatarView(): View = binding.ivAvatar
    override fun isSelf(): Boolean = true

    override fun bindMessage() {
        binding.tvName.visibility = View.GONE
        bindAtContent(binding.tvContent)
        bindAvatar(binding.ivAvatar)   // avatarClick + longClick 统一由父类处理
    }
}
