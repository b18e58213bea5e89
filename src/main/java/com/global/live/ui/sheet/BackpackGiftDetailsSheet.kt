package com.global.live.ui.sheet

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.base.json.live.GiftFragmentDetailWebJson
import com.global.live.app.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * A backpack gift fragment that a web page shows ("showChipDetailPopView"): picture, name, the
 * count owned and its text. Compose closes the sheet and tells the page the event "compose".
 */
class BackpackGiftDetailsSheet(activity: Activity) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_backpack_gift_details

    fun setWebData(data: GiftFragmentDetailWebJson?, onEvent: (String) -> Unit) {
        findViewById<ImageView>(R.id.iv_icon).glideLoad(data?.icon)
        findViewById<TextView>(R.id.tv_name).text = data?.name
        findViewById<TextView>(R.id.tv_cnt).apply {
            visibility = if (data?.cnt == null) View.GONE else View.VISIBLE
            text = context.getString(R.string.backpack_gift_cnt, data?.cnt ?: 0)
        }
        findViewById<TextView>(R.id.tv_desc).text = data?.desc
        findViewById<TextView>(R.id.tv_compose).setOnClickListener {
            dismiss()
            onEvent("compose")
        }
    }
}
