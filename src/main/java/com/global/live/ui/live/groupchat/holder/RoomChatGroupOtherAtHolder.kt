/*
 * Shows another member's text message that can contain @-mentions. The name line, mention text,
 * tags and avatar are filled through the base class's bind helpers.
 */
package com.global.live.ui.live.groupchat.holder

import android.view.View

import com.global.live.ui.live.ext.isNNNEmpty
import com.global.live.room.databinding.RoomChatGroupOtherTextLayoutBinding

class RoomChatGroupOtherAtHolder(private val binding: RoomChatGroupOtherTextLayoutBinding) :
    BaseRoomChatGroupAtHolder(binding.root) {
    /**
     * Mention handling and the RTL-aware background are set once per view here, not per bind.
     */
    init {
        setupAtContentView(binding.tvContent)
        setupRtlContentBackground(binding.tvContent)
    }

    override fun bindMessage() {
        lastMsg ?: return
        // The name is shown only when isNNNEmpty accepts the nickname, with null treated as an
        // empty string. Otherwise it is hidden so a recycled row drops an old name.
        lastMsg?.member?.nickname.orEmpty().let {
            if (it.isNNNEmpty()) {
                binding.tvName.visibility = View.VISIBLE
                binding.tvName.text = it
            } else {
                binding.tvName.visibility = View.GONE
            }
        }
        bindAtContent(binding.tvContent)
        bindGroupChatTags(binding.userGenderAndVipLayout)
        bindAvatar(binding.ivAvatar)
    }

    override fun getContentView(): View = binding.tvContent
    override fun getAvatarView(): View = binding.ivAvatar
}
