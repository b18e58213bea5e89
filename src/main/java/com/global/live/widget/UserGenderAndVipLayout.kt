package com.global.live.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.global.live.widget.fillet.FilletTextView

/**
 * The user's tags row (UserGenderAndVipLayout2), with the row limits as properties and a "NEW"
 * tag for new users.
 */
open class UserGenderAndVipLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
    UserGenderAndVipLayout2(context, attrs, style) {
    private val newUserTag = FilletTextView(context).apply {
        text = "NEW"
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        val padding = (4 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        filletViewModel.radiusMatch = 1
        filletViewModel.fillColor = Color.parseColor("#FF22C55E")
        visibility = View.GONE
    }

    @set:JvmName("changeMaxLine")
    var maxLine = 0
        set(value) {
            field = value
            setMaxLine(value)
        }

    @set:JvmName("changeMinLineHeight")
    var minLineHeight = 0
        set(value) {
            field = value
            setMinLineHeight(value)
        }

    fun setNewUser(isNewUser: Boolean?) {
        if (newUserTag.parent == null) {
            findViewById<FlowLayout>(com.global.base.R.id.fl_user_gender_and_vip)?.addView(newUserTag, 0)
        }
        newUserTag.visibility = if (isNewUser == true) View.VISIBLE else View.GONE
    }
}
