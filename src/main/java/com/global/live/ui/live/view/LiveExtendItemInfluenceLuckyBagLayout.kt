/*
 * Stores the last lucky bag data handed in through setData and opens InfluenceLuckyBagSheet with
 * it on tap. A tap before any such data arrives, or from a context that is not an Activity, does
 * nothing.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.global.base.json.live.InfluencePeopleLuckyBagJson
import com.global.live.room.R
import com.global.live.ui.live.sheet.InfluenceLuckyBagSheet

/**
 * 直播间扩展功能Item - 影响力红包: opens the lucky bag sheet for the data it was given.
 */
class LiveExtendItemInfluenceLuckyBagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    itemData: LiveExtendFunctionLayout.ExtendBean? = null
) : LiveExtendItemLayout(context, attrs, itemData, R.layout.view_live_extend_function_item_icon) {

    private var mData: InfluencePeopleLuckyBagJson? = null

    init {
        findViewById<ImageView>(R.id.iv_icon)?.setImageResource(com.global.resource.R.drawable.ic_live_extend_luckybag)
        setOnClickListener {
            // With no data yet, the tap is ignored.
            val data = mData ?: return@setOnClickListener
            (context as? Activity)?.let { InfluenceLuckyBagSheet(it, data).showOption() }
        }
    }

    override fun setData(data: Any?) {
        // Data of any other type is ignored, and the previous value is kept.
        if (data is InfluencePeopleLuckyBagJson) {
            mData = data
        }
    }
}
