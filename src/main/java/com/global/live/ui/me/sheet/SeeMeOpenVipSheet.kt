/*
 * Shows a fixed centered sheet that invites the user to open VIP, with a close icon and an unlock
 * button. The button opens the configured VIP home URL tagged with from visitor_pop and then
 * dismisses the sheet.
 */
package com.global.live.ui.me.sheet

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.global.base.HiyaBase
import com.global.live.app.R
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.webview.SchemeURIWrapper
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletLabelTextView

/**
 * @Description:   开通VIP弹窗
 */
class SeeMeOpenVipSheet(activity: Activity) : BaseCenterSheet(activity), View.OnClickListener {

    init {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<FilletLabelTextView>(R.id.fltv_unlock_vip).setOnClickListener(this)
        // The level is fixed at 1 and appended to the same prefix string that OpenVipTipSheet uses
        // for its unlock labels.
        val needLevel = 1
        findViewById<FilletLabelTextView>(R.id.fltv_unlock_vip).text =
            StringProtoUtil.getString("md5_87ef4a794d51107d8214d59c190b1a57") + "$needLevel"
    }

    override fun getLayoutResId(): Int = R.layout.sheet_see_me

    override fun onClick(v: View) {
        if (v == findViewById<ImageView>(R.id.iv_close)) {
            dismiss()
        } else if (v == findViewById<FilletLabelTextView>(R.id.fltv_unlock_vip)) {
            //跳转到vip首页
            val toUrl =
                SchemeURIWrapper.addQueryParameterDecodeValue(LiveConfig.liveConfig.vip_config?.vip_homepage_url, "other_info", "{\"from\":\"visitor_pop\"}")
            HiyaBase.openActivityByUrl(context, toUrl)
            dismiss()
        }
    }
}
