package com.global.live.widget.user

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A user's special (chosen) id, shown in place of the plain id: "ID:" and the id in gold.
 * The member's special_style is handed in with it.
 */
class SpecialIdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setTextColor(Color.parseColor("#FFF5C04A"))
    }

    fun setData(specialStyle: Any?, id: String?) {
        text = "ID:" + (id ?: "")
    }
}
