/*
 * Draws a system notification row in the room group chat from the message's notify payload. It
 * sets the localized text, the text colour, the icon and a rounded background, and it wires a
 * click on the content area. A link that points back to the chat's own room goes to the optional
 * onOpenLiveRoom callback. Any other link is opened by URL.
 */
package com.global.live.ui.live.groupchat.holder

import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View

import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.room.databinding.RoomChatGroupNotifyLayoutBinding
import com.global.live.ui.webview.SchemeURIWrapper

class RoomChatGroupNotifyHolder(
    private val binding: RoomChatGroupNotifyLayoutBinding,
    private val onOpenLiveRoom: (() -> Unit)? = null
) : BaseRoomChatGroupHolder(binding.root) {
    override fun bindMessage() {
        // When lastMsg or its notify payload is null, nothing is rebound, so a recycled row keeps
        // the previous message's views and click listener.
        lastMsg?.payload?.notify?.let { notify ->
            binding.tvContent.text = Language2Util.getStrByLanguage(notify.msg_map) ?: ""
            // If the payload has no text_color or bg_color, the hard-coded default colours are
            // used instead.
            binding.tvContent.setTextColor(ColorUtils.parseColor(notify.text_color ?: "#3453FF"))
            binding.ivIcon.glideLoad(notify.icon)

            // A new drawable is built on every bind, so rows never share one mutable background
            // object.
            binding.llContent.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = UIUtils.dpToPxF(8f)
                setColor(ColorUtils.parseColor(notify.bg_color ?: "#D6E5FF"))
            }

            binding.llContent.setOnClickListener {
                val url = notify.jump_url
                if (url.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                val roomId = parseRoomIdFromUrl(url)
                // The current room id is read from lastMsg when the click happens, not captured at
                // bind time, and defaults to 0 when absent.
                val currentRoomId = lastMsg?.room_id ?: 0L
                // A link to the room the chat belongs to is handled by the caller instead of being opened again
                if (roomId > 0 && roomId == currentRoomId) {
                    onOpenLiveRoom?.invoke()
                } else {
                    HiyaBase.openActivityByUrl(itemView.context, url)
                }
            }
        }
    }

    /**
     * Returns 0 for a URI whose host is not openRoom and for any exception thrown while parsing.
     * Otherwise it returns whatever SchemeURIWrapper.getLong reads for room_id.
     */
    private fun parseRoomIdFromUrl(url: String?): Long {
        return try {
            val uri = Uri.parse(url)
            if (uri.host != HOST_OPEN_ROOM) {
                return 0L
            }
            SchemeURIWrapper.getLong(uri, "room_id")
        } catch (e: Exception) {
            0L
        }
    }

    override fun getContentView(): View = binding.llContent

    companion object {
        private const val HOST_OPEN_ROOM = "openRoom"
    }
}
