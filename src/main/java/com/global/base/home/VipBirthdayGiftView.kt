/*
 * Builds its two white 12sp lines in code, stacked and centred horizontally, instead of inflating
 * a layout. The caller fills them through setData.
 */
package com.global.base.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.json.live.VipGiftDetailJson

/** One gift of the birthday sheet: its name and count. Null data clears it. */
class VipBirthdayGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The name is limited to one line. The count has no line limit.
     */
    private val nameView = TextView(context)
    private val countView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        nameView.setTextColor(Color.WHITE)
        nameView.textSize = 12f
        nameView.maxLines = 1
        countView.setTextColor(Color.WHITE)
        countView.textSize = 12f
        addView(nameView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(countView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Null data, or a null field, sets null text and leaves that line empty.
     */
    fun setData(data: VipGiftDetailJson?) {
        nameView.text = data?.name
        countView.text = data?.count
    }
}
