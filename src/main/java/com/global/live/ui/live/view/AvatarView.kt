package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.global.live.R
import com.global.live.api.push.URLStruct
import com.global.live.json.account.MemberJson
import com.global.live.json.post.FeedMemberJson
import com.global.base.json.chat.Chat
import com.global.live.push.data.ChatUser
import com.global.live.ui.live.utils.LiveConfig
import kotlinx.android.synthetic.main.view_avatar.view.*

class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    // Overwrites avatar_urls on the passed object itself, so the caller sees the related member's
    // urls afterwards. An id of 0 never matches, and nothing is replaced when rel_member is
    // absent.
    fun setAvatar(memberJson: MemberJson?) {
        // The related member's avatar from the live config takes precedence
        if (memberJson != null && memberJson.id != 0L
                && memberJson.id == LiveConfig.getLiveConfig().rel_member?.id) {
            memberJson.avatar_urls = LiveConfig.getLiveConfig().rel_member?.avatar_urls
        }
        avatar.hierarchy = createAvatarHierarchy()
        // The builder's 300 ms fade is overridden here, so every avatar appears without a fade.
        avatar.hierarchy.setFadeDuration(0)
        avatar.setImageURIStatic(memberJson?.avatar_urls?.lowResolution, null, null)
    }

    fun setAvatar(memberJson: FeedMemberJson?) {
        avatar.hierarchy = createAvatarHierarchy()
        avatar.hierarchy.setFadeDuration(0)
        avatar.setImageURIStatic(memberJson?.avatar_urls?.lowResolution, null, null)
    }

    fun setAvatar(chatUser: ChatUser?) {
        avatar.hierarchy = createAvatarHierarchy()
        avatar.hierarchy.setFadeDuration(0)
        avatar.setImageURIStatic(chatUser?.avatar_urls?.lowResolution, null, null)
    }

    fun setAvatar(url: String?) {
        avatar.hierarchy = createAvatarHierarchy()
        avatar.hierarchy.setFadeDuration(0)
        avatar.setImageURIStatic(url, null, null)
    }

    fun setAvatar(avatar_urls: URLStruct?) {
        avatar.hierarchy = createAvatarHierarchy()
        avatar.hierarchy.setFadeDuration(0)
        avatar.setImageURIStatic(avatar_urls?.lowResolution, null, null)
    }

    fun setAvatar(resId: Int) {
        avatar.hierarchy = createAvatarHierarchy()
        avatar.hierarchy.setFadeDuration(0)
        avatar.setImageResource(resId)
    }

    // Both checks write the same value, so a chat whose to or from is the related member shows
    // that member's avatar. The chat object is modified in place.
    fun setAvatar(chat: Chat?) {
        if (chat != null && chat.to != 0L
                && chat.to == LiveConfig.getLiveConfig().rel_member?.id) {
            chat.avatar_urls = LiveConfig.getLiveConfig().rel_member?.avatar_urls
        }
        if (chat != null && chat.from != 0L
                && chat.from == LiveConfig.getLiveConfig().rel_member?.id) {
            chat.avatar_urls = LiveConfig.getLiveConfig().rel_member?.avatar_urls
        }
        avatar.hierarchy = createAvatarHierarchy()
        avatar.hierarchy.setFadeDuration(0)
        avatar.setImageURIStatic(chat?.avatar_urls?.lowResolution, null, null)
    }

    // A new hierarchy is built on every call, so each load starts from the round placeholder.
    private fun createAvatarHierarchy(): GenericDraweeHierarchy {
        return GenericDraweeHierarchyBuilder(resources)
                .setFadeDuration(300)
                .setRoundingParams(RoundingParams().setRoundAsCircle(true))
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setPlaceholderImage(R.drawable.ic_post_item_place_ava)
                .build()
    }

    init {
        inflate(context, R.layout.view_avatar, this)
        // Color value 0 is fully transparent, so only the circular image shows.
        card_view.setCardBackgroundColor(0)
    }
}
