/*
 * Binds an image message row, hiding the name, sizing the image by getChatRect and opening a
 * full-screen preview when the image is tapped.
 */
package com.global.live.ui.live.groupchat.holder

import android.graphics.Rect
import android.view.View
import com.global.base.HiyaBase
import com.global.base.json.img.ImageJson
import com.global.live.room.databinding.RoomChatGroupImageLayoutBinding

class RoomChatGroupImageHolder(
    private val binding: RoomChatGroupImageLayoutBinding
) : BaseRoomChatGroupHolder(binding.root) {

    init {
        // Registered once, but the handler reads lastMsg when tapped, so it follows whichever
        // message is bound.
        binding.ivImage.setOnClickListener { openImagePreview() }
    }

    override fun getAvatarView(): View = binding.ivAvatar

    override fun bindMessage() {
        if (lastMsg == null) return
        binding.tvName.visibility = View.GONE
        bindAvatar(binding.ivAvatar)
        bindImageContent(binding.ivImage)
    }

    private fun openImagePreview() {
        // Builds a one-item preview that uses the same URL as both raw and download source, plus
        // the image's on-screen bounds. With no image URL, nothing opens.
        val imageJson = lastMsg?.payload?.image?.img ?: return
        val rect = Rect()
        binding.ivImage.getGlobalVisibleRect(rect)
        val imgJson = ImageJson().apply {
            type = 0
            raw_url = imageJson
            down_url = imageJson
            this.rect = rect
        }
        HiyaBase.openMediaBrowseActivity(itemView.context, arrayListOf(imgJson))
    }

    override fun isSelf(): Boolean = true
}
