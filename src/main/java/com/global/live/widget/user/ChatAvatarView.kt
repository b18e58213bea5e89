package com.global.live.widget.user

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.global.base.json.account.SpecialIdentifyJson
import com.global.base.json.chat.Chat
import com.global.live.R
import com.global.live.api.push.URLStruct
import com.global.live.ui.live.net.json.WeatherglassJson
import com.global.live.widget.ImgCardView

/**
 * The avatar of a chat row: an ImgCardView, round by default.
 */
open class ChatAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ImgCardView(context, attrs, defStyleAttr) {

    /** The special identities of the member shown; they carry no picture of their own. */
    var specialIdentity: List<SpecialIdentifyJson>? = null

    /** Lies over the avatar while the weatherglass hides the other member. */
    private val cover by lazy {
        ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.ic_post_item_place_ava)
            addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun setAvatar(avatarUrls: URLStruct?, specialIdentity: List<SpecialIdentifyJson>?) {
        this.specialIdentity = specialIdentity
        setAvatar(avatarUrls)
    }

    fun setAvatar(chat: Chat?, specialIdentity: List<SpecialIdentifyJson>?) = setAvatar(chat?.avatar_urls, specialIdentity)

    /** Covers the avatar of the other member (not isSelf) while the chat's weatherglass says hide. */
    fun setAvatarCover(isSelf: Boolean, weatherglassJson: WeatherglassJson?) {
        cover.visibility = if (!isSelf && weatherglassJson?.hide == true) VISIBLE else GONE // meaning of hide guessed from caller
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (radius == 0f) radius = minOf(w, h) / 2f
    }
}
