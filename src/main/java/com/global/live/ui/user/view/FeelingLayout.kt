/*
 * Builds, in code and without a layout file, a horizontal row of a square picture with a text
 * beside it. setData fills both from one mood and can be called again to replace them.
 */
package com.global.live.ui.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.json.account.MoodDataJson
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.utils.UIUtils

/** A user's mood (status): its animated picture and its name, as on the profile. */
class FeelingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val icon = ImageView(context)
    private val name = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // One converted size serves as both width and height, so the picture is a 16dp square.
        val size = UIUtils.dpToPx(16f)
        addView(icon, LayoutParams(size, size))
        addView(name, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = UIUtils.dpToPx(4f) })
    }

    fun setData(feeling: MoodDataJson?) {
        GlideLoader.loadWebP(icon, feeling?.gif)
        // Both views are set on every call, so a later call with a null mood replaces the earlier
        // name with an empty text.
        name.text = feeling?.name ?: ""
    }
}
