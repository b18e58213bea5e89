package com.global.live.widget.user

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.global.base.json.live.GiftNameplateItem

/** The gift-wall nameplate of a user row, its text at the size the row asks for (sp). */
class NamingPlateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatTextView(context, attrs, defStyle) {

    var nameplate: GiftNameplateItem? = null
        private set

    fun setData(nameplate: GiftNameplateItem?, textSizeSp: Float) {
        this.nameplate = nameplate
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
        visibility = if (nameplate == null) GONE else VISIBLE
    }
}
