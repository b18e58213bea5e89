/*
 * Shows a horizontal row of small round avatar images that overlap a little, each with a coloured
 * border. A caller passes a list of image strings, the layout adds child views until it has at
 * least that many, loads each image into a child and hides the unused children with GONE. Children
 * are never removed, so a later call with a shorter list reuses the existing views.
 */
package com.global.base.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.global.base.HiyaBase
import com.global.base.ext.GlideCircleWithBorder
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.utils.ColorUtils
import com.global.live.utils.UIUtils
import com.global.resource.R

class NestedSmallAvatarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val avatarSize = 20.dp.toInt()
    /**
     * This negative start margin means each later avatar starts 16dp after the one before it (20dp
     * wide minus 4dp).
     */
    private val overlapMargin = (-4).dp.toInt()
    private val circleCrop = CircleCrop()
    private var borderTransform: GlideCircleWithBorder? = null
    private var cachedBorderColor: String? = null

    fun setAvatarsData(
        avatars: List<String>?,
        borderColor: String,
        context: Context,
        placeHolder: Int? = null
    ) {
        val data = avatars ?: emptyList()
        // If no placeholder is given, the game round drawable is used when isGame() is true,
        // otherwise the black round one.
        val placeholderRes = placeHolder ?: when {
            HiyaBase.isGame() -> R.drawable.icon_placeholder_game_round
            else -> R.drawable.icon_placeholder_black_round
        }

        val borderTransform = obtainBorderTransform(borderColor)
        // This must run before the loop so childCount covers every entry. For example, 5 avatars
        // in a layout with 3 children adds views at indexes 3 and 4.
        ensureAvatarCount(data.size)

        // The loop covers all children, not the data, so extra views left from an earlier, longer
        // list are hidden.
        repeat(childCount) { index ->
            val imageView = getChildAt(index) as AppCompatImageView
            if (index < data.size) {
                imageView.visibility = View.VISIBLE
                imageView.glideLoad(
                    data[index],
                    placeholderRes,
                    arrayOf(circleCrop, borderTransform),
                    true
                )
            } else {
                imageView.visibility = View.GONE
            }
        }
    }

    private fun ensureAvatarCount(count: Int) {
        while (childCount < count) {
            addView(createAvatarImageView(childCount))
        }
    }

    private fun createAvatarImageView(index: Int): AppCompatImageView {
        val imageView = AppCompatImageView(context)
        val params = LayoutParams(avatarSize, avatarSize)
        // Every avatar after the first overlaps the previous one
        if (index != 0) {
            params.marginStart = overlapMargin
        }
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    // Reuses the border transformation while the border color stays the same
    private fun obtainBorderTransform(borderColor: String): GlideCircleWithBorder {
        // A new transform is built on the first call or when the colour string changes. After that
        // borderTransform is never null, so the !! below holds.
        if (cachedBorderColor != borderColor || borderTransform == null) {
            cachedBorderColor = borderColor
            borderTransform = GlideCircleWithBorder(
                UIUtils.dpToPxF(1.0f),
                ColorUtils.parseColor(borderColor)
            )
        }
        return borderTransform!!
    }
}
