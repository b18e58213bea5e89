/*
 * Shows an activity (gala) card in the group chat with one holder class for two layouts. The self
 * layout has no name or tag views, so those references are null and the safe calls skip them.
 * bindGala records the gala id and a live/upcoming status, fills the card through bindCard, then
 * logs a show event. Clicking the card logs a click and opens the gala link. The activityId and
 * status fields are set in bindGala before any report, so both events carry the current gala.
 */
package com.global.live.ui.live.groupchat.holder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.json.live.GalaActivityInfoJson
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.RoomChatGroupOpLayoutBinding
import com.global.live.room.databinding.RoomChatGroupOpSelfLayoutBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.UserGenderAndVipLayout2
import com.global.live.widget.user.ChatAvatarView
import com.global.resource.R

/**
 * Both public constructors funnel into this one, so binding logic never depends on which layout
 * was inflated.
 */
class RoomChatGroupOpHolder private constructor(
    itemView: View,
    private val tvTitle: TextView,
    private val tvText: TextView,
    private val ivImage: ImageView,
    private val avatarView: ChatAvatarView,
    private val tvName: TextView?,
    private val userGenderAndVipLayout: UserGenderAndVipLayout2?
) : RecyclerView.ViewHolder(itemView) {
    private var activityId: Long? = null
    private var status: String? = null

    init {
        // The avatar always opens the room owner's sheet, looked up at click time. This happens
        // only when the owner id is positive and the context is an Activity.
        avatarView.setOnClickListener {
            RoomInstance.instance.roomDetailJson?.room_info?.member?.id
                ?.takeIf { it > 0 }
                ?.let { ownerId ->
                    (itemView.context as? Activity)?.let { activity ->
                        HiyaBase.showChatGroupUserSheet(activity, ownerId, 0)
                    }
                }
        }
    }

    constructor(binding: RoomChatGroupOpLayoutBinding) : this(
        itemView = binding.root,
        tvTitle = binding.tvTitle,
        tvText = binding.tvText,
        ivImage = binding.ivImage,
        avatarView = binding.avatarView,
        tvName = binding.tvName,
        userGenderAndVipLayout = binding.userGenderAndVipLayout
    )

    constructor(binding: RoomChatGroupOpSelfLayoutBinding) : this(
        itemView = binding.root,
        tvTitle = binding.tvTitle,
        tvText = binding.tvText,
        ivImage = binding.ivImage,
        avatarView = binding.avatarView,
        tvName = null,
        userGenderAndVipLayout = null
    )

    fun bindGala(gala: GalaActivityInfoJson) {
        activityId = gala.gala_id
        // countdown is compared in seconds, and a null countdown counts as 0, which gives "live".
        // For example, countdown 1000 with the clock at 2000 s gives "live", and countdown 3000
        // gives "upcoming".
        status = if ((gala.countdown ?: 0) <= System.currentTimeMillis() / 1000) "live" else "upcoming"
        bindCard(
            title = gala.title,
            text = gala.content,
            imageUrl = gala.cover,
            link = gala.link,
            imageHeight = (259.dp / (gala.aspect_ratio ?: 1f)).toInt()
        )
        reportNotice("show")
    }

    private fun bindCard(
        title: String?,
        text: String?,
        imageUrl: String?,
        link: String?,
        imageHeight: Int
    ) {
        // The header always shows the current room's owner, not the gala or message sender.
        val owner = RoomInstance.instance.roomDetailJson?.room_info?.member
        tvName?.text = owner?.name
        userGenderAndVipLayout?.setGroupChatTags(owner?.live_privilege)
        avatarView.setAvatar(owner?.avatar_urls)
        tvTitle.text = title
        tvText.text = text
        // The height is applied before loading, so the placeholder already takes the final size.
        ivImage.updateLayoutParams<ViewGroup.LayoutParams> {
            height = imageHeight
        }
        ivImage.glideLoad(imageUrl, R.color.image_placeholder)
        // The listener is replaced on every bind, so the click opens the link of the gala bound
        // last.
        itemView.setOnClickListener {
            reportNotice("click")
            HiyaBase.openActivityByUrl(itemView.context, link)
        }
    }

    private fun reportNotice(action: String) {
        // The event is tagged with the room id, the room type and this holder's activityId and
        // status as they stand when the event is sent.
        itemView.context.liveEvent(action, "room_chat_activity_notice", hashMapOf<String, Any?>().apply {
            put("room_id", RoomInstance.instance.roomId)
            put("room_type", RoomInstance.instance.groupChatTrackRoomType())
            put("activity_id", activityId)
            put("status", status)
        })
    }
}
