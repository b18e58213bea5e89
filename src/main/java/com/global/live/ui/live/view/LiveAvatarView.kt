package com.global.live.ui.live.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.imagepipeline.image.ImageInfo
import com.global.live.R
import com.global.live.api.push.URLStruct
import com.global.live.json.account.MemberJson
import com.global.base.json.chat.Chat
import com.global.live.push.data.ChatUser
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.UIUtils
import com.global.live.widget.WebImageView
import kotlinx.android.synthetic.main.view_live_avatar.view.*

class LiveAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    // Holds the uri of the last load started through this view. The setAvatar overloads compare
    // against it to skip reloading the same image.
    private var mImageUri: String? = null
    // The check reads the uri before the related-member swap, but mImageUri stores the swapped
    // one. Passing a fresh MemberJson for that member therefore reloads each time.
    fun setAvatar(memberJson: MemberJson?) {
        // Reload only when the uri changed or the last load failed
        if (!TextUtils.equals(mImageUri, memberJson?.avatar_urls?.lowResolution) || isError) {
            if (memberJson != null && memberJson.id != 0L
                    && memberJson.id == LiveConfig.getLiveConfig().rel_member?.id) {
                memberJson.avatar_urls = LiveConfig.getLiveConfig().rel_member?.avatar_urls
            }
            avatar.hierarchy = createAvatarHierarchy()
            avatar.hierarchy.setFadeDuration(0)
            mImageUri = memberJson?.avatar_urls?.lowResolution
            avatar.setImageURIStatic(mImageUri, loadListener, null)
        }
    }

    // Always reloads and passes no listener, so this load never changes isError.
    fun setAvatarDirect(memberJson: MemberJson?) {
        if (memberJson != null && memberJson.id != 0L
                && memberJson.id == LiveConfig.getLiveConfig().rel_member?.id) {
            memberJson.avatar_urls = LiveConfig.getLiveConfig().rel_member?.avatar_urls
        }
        avatar.hierarchy = createAvatarHierarchy()
        avatar.hierarchy.setFadeDuration(0)
        mImageUri = memberJson?.avatar_urls?.lowResolution
        avatar.setImageURIStatic(mImageUri, null, null)
    }

    fun setAvatar(chatUser: ChatUser?) {
        if (!TextUtils.equals(mImageUri, chatUser?.avatar_urls?.lowResolution) || isError) {
            if (chatUser != null && chatUser.id != 0L
                    && chatUser.id == LiveConfig.getLiveConfig().rel_member?.id) {
                chatUser.avatar_urls = LiveConfig.getLiveConfig().rel_member?.avatar_urls
            }
            avatar.hierarchy = createAvatarHierarchy()
            avatar.hierarchy.setFadeDuration(0)
            mImageUri = chatUser?.avatar_urls?.lowResolution
            avatar.setImageURIStatic(mImageUri, loadListener, null)
        }
    }

    // Unlike the other overloads, no related-member substitution is done for chats.
    fun setAvatar(chat: Chat?) {
        if (!TextUtils.equals(mImageUri, chat?.avatar_urls?.lowResolution) || isError) {
            avatar.hierarchy = createAvatarHierarchy()
            avatar.hierarchy.setFadeDuration(0)
            mImageUri = chat?.avatar_urls?.lowResolution
            avatar.setImageURIStatic(mImageUri, loadListener, null)
        }
    }

    fun setAvatar(url: String?) {
        if (!TextUtils.equals(mImageUri, url) || isError) {
            avatar.hierarchy = createAvatarHierarchy()
            avatar.hierarchy.setFadeDuration(0)
            mImageUri = url
            avatar.setImageURIStatic(mImageUri, loadListener, null)
        }
    }

    // The related member's avatar replaces the given one when uid is that member, as for MemberJson.
    fun setAvatar(avatar_urls: URLStruct?, uid: Long?) {
        val rel = LiveConfig.getLiveConfig().rel_member
        val urls = if (uid != null && uid != 0L && uid == rel?.id) rel?.avatar_urls else avatar_urls
        setAvatar(urls?.lowResolution)
    }

    // mImageUri is left unchanged, so a later setAvatar with the previous uri is still skipped and
    // the resource stays.
    fun setImageResource(res: Int) {
        avatar.setImageResource(res)
    }

    private fun createAvatarHierarchy(): GenericDraweeHierarchy {
        return GenericDraweeHierarchyBuilder(resources)
                .setFadeDuration(300)
                .setRoundingParams(RoundingParams().setRoundAsCircle(true).apply {
                    if (strokeColor != 0) setBorder(strokeColor, UIUtils.dpToPx(1f).toFloat())
                })
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setPlaceholderImage(R.drawable.ic_post_item_place_ava)
                .build()
    }

    // The colour of a 1dp ring around the avatar (none while 0); it applies from the next load.
    var strokeColor: Int = 0

    // Set by loadListener. While true, the next setAvatar reloads even when the uri is unchanged.
    private var isError = false

    val loadListener: WebImageView.OnLoadListener = object : WebImageView.OnLoadListener {
        override fun onSuccess(info: ImageInfo, draweeView: WebImageView) {
            isError = false
        }

        override fun onFailure(draweeView: WebImageView, throwable: Throwable) {
            isError = true
        }
    }

    init {
        inflate(context, R.layout.view_live_avatar, this)
    }
}
