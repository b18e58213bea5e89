/*
 * Maps room group-chat messages to RecyclerView view types and holds the binding logic their
 * holders share. An adapter picks a type with getViewType, then calls bind. bind stores the
 * message in lastMsg, runs the subclass's bindMessage and attaches avatar handlers to whatever
 * getAvatarView returns. Subclasses use the helpers here for avatars, tags, text, images and the
 * RTL bubble, all of which read lastMsg.
 */
package com.global.live.ui.live.groupchat.holder

import android.app.Activity
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.live.json.account.MemberJson
import com.global.base.json.live.RoomGroupChatLastMsgJson
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.event.ChatGroupAssociateYouEvent
import com.global.live.widget.UserGenderAndVipLayout2
import com.global.resource.R
import org.greenrobot.eventbus.EventBus
import kotlin.math.min

abstract class BaseRoomChatGroupHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * Raw msg_kind values from the message JSON, compared by getViewType and getTextContent.
         */
        private const val KIND_TEXT = 1000001L
        private const val KIND_IMAGE = 1000002L
        private const val KIND_AT = 1000003L
        private const val KIND_GIFT = 1000004L
        private const val KIND_FOLLOW_ONLINE = 1100000L
        private const val KIND_GIFT_COMBO = 1100001L
        private const val KIND_PK = 1100002L
        private const val KIND_RED_PACKET = 1100003L
        private const val KIND_ROCKET = 1100004L
        private const val KIND_GAME_WIN = 1100005L

        const val VIEW_TYPE_SELF_TEXT = 1
        const val VIEW_TYPE_OTHER_TEXT = 2
        const val VIEW_TYPE_SELF_IMAGE = 3
        const val VIEW_TYPE_OTHER_IMAGE = 4
        const val VIEW_TYPE_SELF_AT = 5
        const val VIEW_TYPE_OTHER_AT = 6
        const val VIEW_TYPE_FOLLOW_ONLINE = 7
        const val VIEW_TYPE_SELF_GIFT = 8
        const val VIEW_TYPE_OTHER_GIFT = 9
        const val VIEW_TYPE_NOTIFY = 10


        fun isSelfMessage(lastMsg: RoomGroupChatLastMsgJson): Boolean {
            return lastMsg.mid == HiyaBase.getMid()
        }

        /**
         * Kinds not listed, including KIND_TEXT, fall to the text types. Follow-online and the
         * notify group ignore the sender: a KIND_PK message from anyone yields VIEW_TYPE_NOTIFY.
         */
        fun getViewType(lastMsg: RoomGroupChatLastMsgJson): Int {
            val isSelf = isSelfMessage(lastMsg)
            val msgKind = lastMsg.msg_kind
            return when {
                msgKind == KIND_IMAGE -> if (isSelf) VIEW_TYPE_SELF_IMAGE else VIEW_TYPE_OTHER_IMAGE
                msgKind == KIND_AT -> if (isSelf) VIEW_TYPE_SELF_AT else VIEW_TYPE_OTHER_AT
                msgKind == KIND_GIFT -> if (isSelf) VIEW_TYPE_SELF_GIFT else VIEW_TYPE_OTHER_GIFT
                msgKind == KIND_FOLLOW_ONLINE -> VIEW_TYPE_FOLLOW_ONLINE
                msgKind == KIND_GIFT_COMBO ||
                msgKind == KIND_PK ||
                msgKind == KIND_RED_PACKET ||
                msgKind == KIND_ROCKET ||
                msgKind == KIND_GAME_WIN -> VIEW_TYPE_NOTIFY
                else -> if (isSelf) VIEW_TYPE_SELF_TEXT else VIEW_TYPE_OTHER_TEXT
            }
        }

        /**
         * Fits an image into a box measured in dp, since bindImageContent converts it to pixels,
         * with neither side above 120. For example, 300x200 has ratio 1.5, so the width is 120 and
         * the height is min(120, 120*200/300) = 80.
         */
        private fun getChatRect(width: Float, height: Float): RectF {
            // An unknown size, such as a missing img_w or img_h, gets a fixed 90x120 box.
            if (width == 0f || height == 0f) {
                return RectF(0f, 0f, 90f, 120f)
            }
            // Images up to 60x60 keep their own size, so 50x40 stays 50x40.
            if (width * 2 <= 120 && height * 2 <= 120) {
                return RectF(0f, 0f, width, height)
            }
            val ratio = width / height
            val finalWidth: Float
            val finalHeight: Float
            when {
                // Very tall images get width 48 and a height capped at 120, so 100x400 becomes
                // 48x120 rather than 48x192.
                ratio < 0.4f -> {
                    finalWidth = 48f
                    finalHeight = min(120f, 48f * height / width)
                }
                ratio < 2.5f -> {
                    if (width < height) {
                        finalHeight = 120f
                        finalWidth = min(120f, finalHeight * width / height)
                    } else {
                        finalWidth = 120f
                        finalHeight = min(120f, finalWidth * height / width)
                    }
                }
                else -> {
                    // Very wide images get height 48, so 600x100 becomes min(120, 288) = 120 wide
                    // by 48.
                    finalWidth = min(120f, 48f * width / height)
                    finalHeight = 48f
                }
            }
            return RectF(0f, 0f, finalWidth, finalHeight)
        }
    }

    protected var lastMsg: RoomGroupChatLastMsgJson? = null

    /**
     * A null item returns early, leaving lastMsg and the views from the previous bind. lastMsg
     * must be set before bindMessage, because subclasses read it there.
     */
    open fun bind(item: RoomGroupChatLastMsgJson?) {
        if (item == null) return
        this.lastMsg = item

        bindMessage()

        // 统一配置头像点击事件（直接复用 getAvatarView）
        getAvatarView()?.let { bindAvatarClick(it) }
    }

    open fun getContentView(): View? = null

    protected fun bindGroupChatTags(layout: UserGenderAndVipLayout2) {
        val member = lastMsg?.member
        layout.setGroupChatTags(member?.live_privilege)
    }

    /**
     * Each call replaces the view's earlier listeners. Both listeners read lastMsg when fired, so
     * they act on the message bound at that moment.
     */
    protected fun bindAvatarClick(avatarView: View) {
        avatarView.setOnClickListener {
            val msg = lastMsg ?: return@setOnClickListener
            // Uses the member's mid when it is positive, else the message's mid, so member.mid 0
            // with msg.mid 42 opens user 42. Non-positive ids and non-Activity contexts do
            // nothing.
            val mid = msg.member?.mid?.takeIf { it > 0 } ?: msg.mid
            if (mid > 0) {
                val context = itemView.context
                if (context is Activity) {
                    HiyaBase.showChatGroupUserSheet(context, mid, 0L)
                }
            }
        }

        // 长按关联你
        avatarView.setOnLongClickListener {
            associateMemberFromMsg(lastMsg)
            // Returning true consumes the long press, so the click listener does not also fire.
            true
        }
    }

    private fun associateMemberFromMsg(msg: RoomGroupChatLastMsgJson?) {
        if (msg == null) return
        val mid = msg.member?.mid?.takeIf { it > 0 } ?: msg.mid
        // Skips missing ids and the current user, so no event is posted for one's own avatar.
        if (mid <= 0 || HiyaBase.isSelf(mid)) return
        val target = MemberJson(mid).apply { name = msg.member?.nickname }
        EventBus.getDefault().post(ChatGroupAssociateYouEvent(target))
    }

    /**
     * Chooses the self or other RTL bubble. It is separate from isSelfMessage, so each subclass
     * fixes its side by overriding it.
     */
    protected open fun isSelf(): Boolean = false

    protected fun getTextContent(lastMsg: RoomGroupChatLastMsgJson): String {
        if (lastMsg.msg_kind == KIND_TEXT) {
            return lastMsg.payload?.text?.content ?: ""
        }
        return ""
    }

    protected fun bindAvatar(avatarView: AppCompatImageView) {
        avatarView.glideLoad(
            lastMsg?.member?.avatar,
            R.drawable.icon_placeholder_white_round,
            CircleCrop()
        )
    }

    protected fun bindImageContent(imageView: AppCompatImageView) {
        // Without image data the view keeps its previous size and content. Missing dimensions
        // become 0, which getChatRect turns into the 90x120 default.
        val imageJson = lastMsg?.payload?.image ?: return
        val rect = getChatRect(
            imageJson.img_w?.toFloat() ?: 0f,
            imageJson.img_h?.toFloat() ?: 0f
        )
        val layoutParams: ViewGroup.LayoutParams = imageView.layoutParams
        layoutParams.width = UIUtils.dpToPx(rect.width())
        layoutParams.height = UIUtils.dpToPx(rect.height())
        imageView.layoutParams = layoutParams
        imageView.glideLoad(imageJson.img, R.color.image_placeholder)
    }

    protected open fun getRtlBackgroundRes(): Int {
        return if (isSelf()) {
            R.drawable.bg_chat_selt_txt_rtl
        } else {
            R.drawable.bg_chat_txt_rtl
        }
    }

    protected fun setupRtlContentBackground(contentView: View?) {
        // Only RTL layouts change the background; otherwise the layout's own background stays.
        if (Language2Util.isRtl() && contentView != null) {
            contentView.setBackgroundResource(getRtlBackgroundRes())
        }
    }

    protected abstract fun bindMessage()

    open fun getAvatarView(): View? = null   // 所有子类统一入口
}
