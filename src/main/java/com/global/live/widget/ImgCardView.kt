package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.facebook.drawee.drawable.ScalingUtils
import com.global.live.R
import com.global.live.api.push.URLStruct
import com.global.live.json.account.MemberJson

/**
 * A picture (an avatar or a cover) in a card with rounded corners (radius), without shadow.
 */
open class ImgCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(context, attrs, defStyleAttr) {
    private val image = WebImageView(context).apply {
        hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
    }

    init {
        cardElevation = 0f
        setCardBackgroundColor(0)
        addView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setAvatar(memberJson: MemberJson?) = setAvatar(memberJson?.avatar_urls)

    fun setAvatar(avatarUrls: URLStruct?) = loadImg(avatarUrls?.lowResolution, R.drawable.ic_post_item_place_ava)

    fun setAvatar(url: String?) = loadImg(url, R.drawable.ic_post_item_place_ava)

    /** Shows the url, with the placeholder (a drawable, 0: none) until it has loaded. */
    @JvmOverloads
    fun loadImg(url: String?, placeholder: Int = 0) {
        if (placeholder != 0) image.hierarchy.setPlaceholderImage(placeholder)
        image.setImageURI(url)
    }
}
