package com.global.live.widget.user

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.global.live.widget.fillet.FilletLinearLayout

/**
 * The gender and age tag of a user: ♂ on blue (gender 1) or ♀ on pink (gender 2), then the age,
 * in a pill; a gender the user fixed (genderFixed 1) is marked with a dot after the symbol.
 */
open class GendeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FilletLinearLayout(context, attrs, defStyleAttr) {
    private val label = TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        includeFontPadding = false
    }

    init {
        gravity = Gravity.CENTER
        val padding = (4 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        addView(label)
        filletViewModel.radiusMatch = 1
    }

    @JvmOverloads
    fun setGender(gender: Int, age: Int, genderFixed: Int = 0) {
        val symbol = when (gender) {
            1 -> "♂"
            2 -> "♀"
            else -> ""
        }
        label.text = symbol + (if (genderFixed == 1) "·" else "") + (if (age > 0) " $age" else "")
        filletViewModel.fillColor = when (gender) {
            1 -> Color.parseColor("#FF4FA3F7")
            2 -> Color.parseColor("#FFF45B9A")
            else -> Color.parseColor("#FF9E9E9E")
        }
    }
}
