/*
 * Shows a room level as a "Lv.N" label centred in a fully rounded pill drawn by
 * FilletLinearLayout. setData writes the text and hides the badge for levels of 0 or below.
 */
package com.global.live.widget.user

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.global.live.widget.fillet.FilletLinearLayout

/**
 * A room's level badge, "Lv.N" in a pill; hidden for level 0.
 */
open class LevelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FilletLinearLayout(context, attrs, defStyleAttr) {
    private val label = TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        includeFontPadding = false
    }

    init {
        gravity = Gravity.CENTER
        val padding = (5 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        addView(label)
        filletViewModel.radiusMatch = 1
        // A transparent fill is replaced by the default purple; any other fill colour already set
        // stays.
        if (filletViewModel.fillColor == Color.TRANSPARENT) filletViewModel.fillColor = Color.parseColor("#FF7C4DFF")
    }

    fun setData(level: Int) {
        // A level of 0 or -1 hides the badge, though the label still gets "Lv.0" or "Lv.-1".
        visibility = if (level > 0) View.VISIBLE else View.GONE
        label.text = "Lv.$level"
    }
}
