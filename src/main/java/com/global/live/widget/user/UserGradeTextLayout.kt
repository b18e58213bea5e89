/*
 * Draws a name in a plain colour, or in a horizontal gradient across the view's width when the
 * profile has two or more nick colours. setNick parses those colours and their optional stop
 * positions. applyGradient rebuilds the shader whenever the colours or the size change. Layout
 * attributes can set the text size in px, font padding, max lines and max width.
 */
package com.global.live.widget.user

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.global.base.utils.ColorUtils
import com.global.live.ui.live.net.json.ProfileJson
import com.global.live.widget.FakeBoldTextView
import com.global.resource.R

/**
 * A user's name: in the plain colour, or in the start-to-end gradient of the user's nick colours
 * (the vip profile) when there are two or more.
 */
open class UserGradeTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FakeBoldTextView(context, attrs, defStyleAttr) {
    private var colors: IntArray? = null
    /**
     * Stop offsets for the gradient, one per colour; null spreads the colours evenly.
     */
    private var positions: FloatArray? = null

    init {
        attrs?.let {
            with(context.obtainStyledAttributes(it, R.styleable.UserGradeTextLayout)) {
                if (hasValue(R.styleable.UserGradeTextLayout_userGradeTextSize)) {
                    // getDimension returns px, hence COMPLEX_UNIT_PX; the current textSize is the
                    // fallback.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.styleable.UserGradeTextLayout_userGradeTextSize, textSize))
                }
                includeFontPadding = getBoolean(R.styleable.UserGradeTextLayout_userIncludeFontPadding, includeFontPadding)
                // A value of 0 or below leaves TextView's own max lines and max width untouched.
                getInt(R.styleable.UserGradeTextLayout_userMaxLines, 0).takeIf { n -> n > 0 }?.let { n -> maxLines = n }
                getDimensionPixelSize(R.styleable.UserGradeTextLayout_userMaxWidth, 0).takeIf { w -> w > 0 }?.let { w -> maxWidth = w }
                recycle()
            }
        }
    }

    /** The name, its profile (nick colours) and the plain colour resource used without them. */
    fun setNick(name: String?, profile: ProfileJson?, colorRes: Int) {
        text = name
        // The plain colour is set even when a gradient follows: the shader overrides it while
        // drawing, and it shows again once the colours are cleared.
        setTextColor(ContextCompat.getColor(context, colorRes))
        val nickColors = profile?.nck_colors?.colors?.map { ColorUtils.parseColor(it) }
        val locs = profile?.nck_colors?.locs
        // Positions are kept only when counts match: two colours with locs of size 2 keep them,
        // while locs of size 3 give null and an even spread.
        positions = if (locs != null && locs.size == nickColors?.size) locs.toFloatArray() else null
        // A single nick colour counts as none, so the name stays in the plain colour.
        setColors(if (nickColors != null && nickColors.size > 1) nickColors.toIntArray() else null)
    }

    /** Text size in px. */
    fun setTextSzie(size: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setColors(colors: IntArray?) {
        this.colors = colors
        applyGradient()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyGradient()
    }

    private fun applyGradient() {
        val c = colors
        // A width of 0 before layout gives no shader; onSizeChanged calls this again with the real
        // width.
        paint.shader = if (c != null && c.size > 1 && width > 0) {
            val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
            // In RTL the gradient runs from the right edge to the left, so the first colour stays
            // at the start of the text.
            LinearGradient(if (rtl) width.toFloat() else 0f, 0f, if (rtl) 0f else width.toFloat(), 0f, c, positions, Shader.TileMode.CLAMP)
        } else {
            null
        }
    }
}
