package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.base.json.live.GiftFragmentConfirmWebJson
import com.global.base.json.live.GiftFragmentSuccessWebJson
import com.global.live.room.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * Gift fragments (chips) for the web page: with [dialogType] true the second confirmation of
 * composing a gift from its fragments (the gift, the fragments it takes; confirming runs
 * [callback]); with false the composed gift (closing it runs [callback]).
 */
class GiftFragmentsSheet(activity: Activity, val dialogType: Boolean, val callback: () -> Unit) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_gift_fragments

    init {
        findViewById<TextView>(R.id.tv_cancel).visibility = if (dialogType) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (dialogType) callback()
            dismiss()
        }
        if (!dialogType) setOnDismissCallback { callback() }
    }

    fun setFragmentWebData(data: GiftFragmentConfirmWebJson?) {
        findViewById<ImageView>(R.id.iv_gift).glideLoad(data?.icon)
        findViewById<TextView>(R.id.tv_name).text = data?.name
        findViewById<TextView>(R.id.tv_desc).text = data?.desc ?: data?.cnt?.let { "x$it" }
    }

    fun setResultWebData(data: GiftFragmentSuccessWebJson?) {
        findViewById<ImageView>(R.id.iv_gift).glideLoad(data?.icon)
        findViewById<TextView>(R.id.tv_name).text = data?.name
        findViewById<TextView>(R.id.tv_desc).text = data?.desc
    }
}
