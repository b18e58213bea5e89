/*
 * Binds an image message sent by another group member: the nickname row appears only when
 * isNNNEmpty accepts the name, and the avatar, tags and image are handed to the base holder's
 * helpers. The click listener is set once in init and reads lastMsg at tap time, so the preview
 * opens whichever message was bound most recently.
 */
package com.global.live.ui.live.groupchat.holder

import android.graphics.Rect
import android.view.View
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.json.img.ImageJson
import com.global.live.room.databinding.RoomChatGroupOtherImageLayoutBinding

class RoomChatGroupOtherImageHolder constructor(
    private val binding: RoomChatGroupOtherImageLayoutBinding
) : BaseRoomChatGroupHolder(binding.root) {

    init {
        binding.ivImage.setOnClickListener { openImagePreview() }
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

        bindAvatar(binding.ivAvatar)
        bindGroupChatTags(binding.userGenderAndVipLayout)
        bindImageContent(binding.ivImage)
    }

    private fun openImagePreview() {
        val msg = lastMsg ?: return
        // With no image URL in the payload, a tap does nothing.
        val img = msg.payload?.image?.img ?: return

        // open image preview
        val rect = Rect()
        // The thumbnail's on-screen bounds travel with the ImageJson to the media browser, and the
        // same URL fills both raw_url and down_url.
        binding.ivImage.getGlobalVisibleRect(rect)
        val imgJson = ImageJson().apply {
            type = 0
            raw_url = img
            down_url = img
            this.rect = rect
        }
        HiyaBase.openMediaBrowseActivity(itemView.context, arrayListOf(imgJson))
    }

}
