/*
 * Draws an animated WebP frame image with an optional overlay of country flag images or one text
 * label. Overlay sizes are scaled from the view's width against a 180-unit base. bind loads the
 * frame first, records the avatar in pendingAvatar, then builds the overlay. If the view has not
 * been measured yet, overlay building is posted for later and dropped if a newer bind has replaced
 * pendingAvatar. startAnim and stopAnim only affect the frame once its drawable is a WebpDrawable.
 */
package com.global.live.widget.user

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.ext.clear
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.setGradientText
import com.global.base.json.live.LiveAvatarJson
import com.global.base.utils.ColorUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.resource.R

class AvatarFrameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val ivFrame: ImageView
    /** 自定义叠层容器：仅当 custom_type 为 1 或 2 时填充内容 */
    private val flCustom: FrameLayout

    /**
     * Last frame URL loaded, used to skip reloading the same URL and to clear the image only when
     * one was set.
     */
    private var frameUrl: String? = null
    /**
     * Avatar from the latest bind; the deferred overlay build checks it by identity to discard
     * stale work.
     */
    private var pendingAvatar: LiveAvatarJson? = null

    init {
        clipChildren = false
        clipToPadding = false

        ivFrame = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        addView(ivFrame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        flCustom = FrameLayout(context).apply {
            clipChildren = false
            clipToPadding = false
        }
        // Added after ivFrame so the overlay draws above the frame image.
        addView(flCustom, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * 绑定帧和自定义叠层
     * @param avatar 包含 icon（框）和 custom_type/cur_text/cur_flag（叠层）
     */
    fun bind(avatar: LiveAvatarJson?) {
        bind(avatar, avatar?.icon)
    }

    fun bind(avatar: LiveAvatarJson?, customFrameUrl: String?) {
        setFrame(customFrameUrl)
        // Must be assigned before bindCustom so a runnable posted by this call sees its own avatar
        // as current.
        pendingAvatar = avatar
        bindCustom(avatar)
    }

    private fun setFrame(url: String?) {
        if (url.isNullOrEmpty()) {
            if (frameUrl != null) {
                frameUrl = null
                ivFrame.clear()
                ivFrame.setImageDrawable(null)
            }
            ivFrame.visibility = INVISIBLE
        } else {
            // Rebinding with an unchanged URL keeps the current drawable and does not start a new
            // Glide load.
            if (frameUrl != url) {
                frameUrl = url
                GlideLoader.loadWebP(ivFrame, url)
            }
            ivFrame.visibility = VISIBLE
        }
    }

    /* ---------- 自定义叠层 ---------- */

    private fun bindCustom(avatar: LiveAvatarJson?) {
        // Cleared on every bind, so a null avatar or another custom_type leaves no flag or text
        // behind.
        flCustom.removeAllViews()
        val type = avatar?.custom_type
        if (avatar == null || (type != CUSTOM_COUNTRY && type != CUSTOM_TEXT)) return

        fun applyCustom(frameSize: Int) {
            if (type == CUSTOM_COUNTRY) {
                bindCountryFlag(avatar, frameSize)
            } else if (type == CUSTOM_TEXT) {
                bindCustomText(avatar, frameSize)
            }
        }

        // Width is 0 before the first layout, so the overlay is built in a later main-thread
        // message when a size may be known.
        if (width > 0) {
            applyCustom(width)
        } else {
            post {
                // Returns without retrying if a later bind replaced the avatar or width is still
                // 0.
                if (pendingAvatar !== avatar || width <= 0) return@post
                // Needed again because two binds with the same avatar can post two runnables,
                // which would otherwise add duplicate views.
                flCustom.removeAllViews()
                applyCustom(width)
            }
        }
    }

    private fun bindCountryFlag(avatar: LiveAvatarJson, frameSize: Int) {
        val flagUrl = avatar.cur_flag
        // A null position means bottom only, and any value other than 0, 1 or 2 shows no flag.
        val pos = avatar.country_pos ?: COUNTRY_POS_BOTTOM
        val showTop = pos == COUNTRY_POS_TOP || pos == COUNTRY_POS_BOTH
        val showBottom = pos == COUNTRY_POS_BOTTOM || pos == COUNTRY_POS_BOTH

        if (showTop) {
            // Integer math truncates: width 360 gives a 40px top flag, an 8px corner radius and a
            // 40px top margin.
            val topSize = frameSize * FLAG_TOP / FRAME_BASE
            // Keeps the radius at least 1, for example topSize 4 gives 0.8, which truncates to 0
            // and becomes 1.
            val corner = (topSize * 0.2f).toInt().coerceAtLeast(1)
            val ivTop = RtlImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                glideLoad(flagUrl, R.drawable.ic_custom_counrty_top, arrayOf<Transformation<Bitmap>>(RoundedCorners(corner)), true)
            }
            val topParams = LayoutParams(topSize, topSize).apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                topMargin = frameSize * FLAG_TOP_MARGIN / FRAME_BASE
            }
            flCustom.addView(ivTop, topParams)
        }

        if (showBottom) {
            // At width 360 the bottom flag is 60px with a 12px corner radius and a 36px bottom
            // margin.
            val botSize = frameSize * FLAG_BOTTOM / FRAME_BASE
            val corner = (botSize * 0.2f).toInt().coerceAtLeast(1)
            val ivBot = RtlImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                glideLoad(flagUrl, R.drawable.ic_custom_counrty_bottom, arrayOf<Transformation<Bitmap>>(RoundedCorners(corner)), true)

            }
            val botParams = LayoutParams(botSize, botSize).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                bottomMargin = frameSize * FLAG_BOTTOM_MARGIN / FRAME_BASE
            }
            flCustom.addView(ivBot, botParams)
        }
    }

    private fun bindCustomText(avatar: LiveAvatarJson, frameSize: Int) {
        // Falls back to the localized default label when cur_text is null or fails isNNNEmpty.
        val text = avatar.cur_text
            ?.takeIf { it.isNNNEmpty() }
            ?: resources.getString(R.string.room_decor_item_tag_custom)
        val tv = FakeBoldTextView(context).apply {
            gravity = Gravity.CENTER
            maxLines = 1
            setFakeBoldText(3)
            ellipsize = TextUtils.TruncateAt.END
            // Float division makes the size 10% of the width, for example 36px at width 360.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, frameSize * TEXT_SIZE / FRAME_BASE.toFloat())
            val colorHexes = avatar.text_color
            if (!colorHexes.isNullOrEmpty()) {
                // Each hex is parsed with white as the fallback color, and the list then becomes
                // the gradient.
                val gradientColors = colorHexes.map { ColorUtils.parseColor(it, Color.WHITE) }.toIntArray()
                setGradientText(text, gradientColors, 1)
            }else{
                paint.shader = null
                setText(text)
            }
        }
        // At width 360 the label box is 220 by 48px, with a 48px bottom margin.
        val textW = frameSize * TEXT_W / FRAME_BASE
        val textH = frameSize * TEXT_H / FRAME_BASE
        val params = LayoutParams(textW, textH).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            bottomMargin = frameSize * TEXT_BOTTOM_MARGIN / FRAME_BASE
        }
        flCustom.addView(tv, params)
    }

    /**
     * Does nothing until the Glide load has produced a WebpDrawable.
     */
    fun startAnim() {
        (ivFrame.drawable as? WebpDrawable)?.start()
    }

    fun stopAnim() {
        (ivFrame.drawable as? WebpDrawable)?.stop()
    }

    companion object {
        private const val CUSTOM_COUNTRY = 1L
        private const val CUSTOM_TEXT = 2L

        private const val COUNTRY_POS_BOTTOM = 0L
        private const val COUNTRY_POS_TOP = 1L
        private const val COUNTRY_POS_BOTH = 2L

        /**
         * All sizes below are in units of this reference width and scale with the actual width.
         */
        private const val FRAME_BASE = 180

        private const val FLAG_TOP = 20
        private const val FLAG_BOTTOM = 30
        private const val FLAG_TOP_MARGIN = 20
        private const val FLAG_BOTTOM_MARGIN = 18

        private const val TEXT_H = 24
        private const val TEXT_W = 110
        private const val TEXT_BOTTOM_MARGIN = 24
        private const val TEXT_SIZE = 18
    }
}
