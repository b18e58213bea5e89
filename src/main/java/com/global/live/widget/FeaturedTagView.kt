/*
 * A small tag label that sets its own look when built: centred 8 sp text with fixed text and
 * colour, 6 dp side padding, and a rounded background. The background comes from a drawable
 * resource, with a built-in shape used as a fallback.
 */
package com.global.live.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.global.base.R
import com.global.live.ui.live.ext.dp
import com.global.base.ext.dpInt

class FeaturedTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Gives the view a fixed resource id only when XML or the caller has not already set one.
        if (id == View.NO_ID) {
            id = R.id.tv_tag_featured
        }
        gravity = Gravity.CENTER
        setPadding(6.dpInt, 0, 6.dpInt, 0)
        background = ContextCompat.getDrawable(
            context, R.drawable.bg_tag_featured
        ) ?: defaultBackground()
        // Used when the view is created in code and added without params, giving it WRAP_CONTENT
        // width and a 14 dp height. When inflated from XML, the parent supplies its own params,
        // which replace these.
        setLayoutParams(
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                14.dpInt
            )
        )
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
        setTextColor(Color.parseColor("#9A5A22"))
        text = context.getString(com.global.resource.R.string.md5_8b61fa39ad6b37f472da4147146bbcc9)
    }
    /**
     * A fill with 4 dp rounded corners, used only when bg_tag_featured cannot be loaded.
     */
    private fun defaultBackground() = GradientDrawable().apply {
        cornerRadius = 4.dp
        setColor(Color.parseColor("#FFDBA8"))
    }
}
