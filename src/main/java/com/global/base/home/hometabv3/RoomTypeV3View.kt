package com.global.base.home.hometabv3

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.global.base.utils.ColorUtils
import com.global.live.utils.UIUtils

/**
 * The room-type tag on a home room card: an icon and a title on a rounded coloured background,
 * taken from the room type's assets. Without a title the text is hidden, without an icon the
 * icon, and with neither the whole tag.
 */
class RoomTypeV3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val icon = ImageView(context)
    private val text = TextView(context)
    private val background = GradientDrawable().apply { cornerRadius = UIUtils.dpToPxF(4f) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = UIUtils.dpToPx(4f)
        setPadding(padding, UIUtils.dpToPx(1f), padding, UIUtils.dpToPx(1f))
        val iconSize = UIUtils.dpToPx(14f)
        addView(icon, LayoutParams(iconSize, iconSize))
        text.setTextColor(Color.WHITE)
        text.textSize = 10f
        text.maxLines = 1
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = UIUtils.dpToPx(2f)
        })
        setBackground(background)
        icon.visibility = GONE
        text.visibility = GONE
        updateVisibility()
    }

    /** The background colour, such as "#7B4DFF"; none leaves it transparent. */
    fun setLayoutBackground(color: String?) {
        background.setColor(ColorUtils.parseColor(color))
        invalidate()
    }

    fun setRoomTypeIcon(url: String?) {
        if (url.isNullOrEmpty()) {
            Glide.with(this).clear(icon)
            icon.visibility = GONE
        } else {
            icon.visibility = VISIBLE
            Glide.with(this).load(url).into(icon)
        }
        updateVisibility()
    }

    fun setRoomTypeText(title: String?) {
        text.text = title
        text.visibility = if (title.isNullOrEmpty()) GONE else VISIBLE
        updateVisibility()
    }

    private fun updateVisibility() {
        visibility = if (icon.visibility == VISIBLE || text.visibility == VISIBLE) VISIBLE else GONE
    }
}
