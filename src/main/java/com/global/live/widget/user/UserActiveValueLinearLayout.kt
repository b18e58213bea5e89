/*
 * Shows a decimal activity value as white text in a green pill, written without trailing zeros or
 * exponent notation.
 */
package com.global.live.widget.user

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.global.live.widget.fillet.FilletLinearLayout
import java.math.BigDecimal

/** A user's activity value in the online list, as a small green pill ("12.5", "3"). */
class UserActiveValueLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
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
        filletViewModel.fillColor = Color.parseColor("#FF2EB872")
    }

    fun setUserActiveValue(value: Double) {
        // BigDecimal.valueOf goes through Double.toString, so 12.50 gives "12.5", 3.0 gives "3"
        // and 1.0E7 gives "10000000". NaN or infinity makes it throw NumberFormatException.
        label.text = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString()
    }
}
