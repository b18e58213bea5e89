/*
 * Shows a level number as text and hides itself when there is no level.
 */
package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A room's level as "Lv.N"; hidden for level 0.
 */
open class LevelTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FakeBoldTextView(context, attrs, defStyleAttr) {

    fun setData(level: Int) {
        // A level of 0 or below is hidden, and the text is still set.
        visibility = if (level > 0) View.VISIBLE else View.GONE
        text = "Lv.$level"
    }
}
