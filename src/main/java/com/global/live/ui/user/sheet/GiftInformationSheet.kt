package com.global.live.ui.user.sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.base.json.live.GiftJson
import com.global.live.app.R
import com.global.live.json.account.MemberJson
import com.global.live.ui.webview.SchemeUtils
import com.global.live.utils.NumberUtils
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * A gift of [member]'s gift wall: its picture, name, price, how many the member received and its
 * description; a gift with a jump link opens it from the picture.
 */
class GiftInformationSheet(activity: Activity, val gift: GiftJson, val member: MemberJson) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_gift_information

    init {
        findViewById<ImageView>(R.id.iv_gift_icon).glideLoad(gift.thumb_url ?: gift.url)
        findViewById<TextView>(R.id.tv_gift_name).text = gift.name
        findViewById<TextView>(R.id.tv_gift_cost).text = gift.cost.toString()
        findViewById<TextView>(R.id.tv_gift_count).text = "x" + NumberUtils.getOneStepStr(gift.cnt ?: 0)
        findViewById<TextView>(R.id.tv_gift_desc).text = gift.desc
        if (!gift.jump_url.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.iv_gift_icon).setOnClickListener {
                SchemeUtils.openActivityByUrl(activity, gift.jump_url)
                dismiss()
            }
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
