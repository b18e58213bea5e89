/*
 * Builds a fixed vertical pair, a 48dp image above a centered white name of up to two lines;
 * setData fills both from one item.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.base.json.live.ItemJson
import com.global.live.ui.live.ext.dp

/** One reward of the VIP limited mission sheets: its picture over its name. */
class VipLimitMissionExtraBView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val ivImage = ImageView(context)
    private val tvName = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The image size is fixed, so every reward's picture takes the same 48dp square whatever
        // its source size.
        addView(ivImage, LayoutParams(48.dp.toInt(), 48.dp.toInt()))
        tvName.setTextColor(Color.WHITE)
        tvName.textSize = 11f
        tvName.gravity = Gravity.CENTER
        tvName.maxLines = 2
        addView(tvName, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(item: ItemJson?) {
        // A null item passes null to both, so glideLoad receives null and the name text is
        // cleared.
        ivImage.glideLoad(item?.image)
        tvName.text = item?.name
    }
}
