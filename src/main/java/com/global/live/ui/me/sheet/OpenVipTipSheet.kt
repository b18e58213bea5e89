/*
 * Shows a centered VIP upsell sheet whose title, description, image and unlock-button label are
 * chosen by the integer type, and opens the VIP home page when that button is tapped. The init
 * block fills the views once from type, taking the required levels from
 * LiveConfig.liveConfig.vip_config. onClick maps the same type to a tracking tag and puts it, with
 * needLevel, into a JSON object. That object becomes the other_info query parameter of
 * vip_homepage_url, which is launched through HiyaBase. Both the close icon and the launch end by
 * dismissing the sheet.
 */
package com.global.live.ui.me.sheet

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.live.app.R
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.webview.SchemeURIWrapper
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletLabelTextView
import org.json.JSONObject

/**
 * type selects both the content shown and the tracking tag sent; needLevel is optional and reaches
 * the URL as the level field only when it is non-null.
 */
class OpenVipTipSheet(
    activity: Activity,
    var type: Int,
    var needLevel: Int? = null
) : BaseCenterSheet(activity), View.OnClickListener {

    /**
     * Runs once at construction, so assigning type later does not refresh the views; a type other
     * than 0 to 6 or 99 leaves the layout's own texts and image as they are.
     */
    init {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<FilletLabelTextView>(R.id.fltv_unlock_vip).setOnClickListener(this)
        when (type) {
            // Types 0 and 3 share this content; in each case from 0 to 6 the unlock label is the
            // same prefix string from StringProtoUtil followed by that feature's level from
            // vip_config.
            0, 3 -> { //神秘访客
                findViewById<FakeBoldTextView>(R.id.tv_topic).text =
                    resources.getString(com.global.resource.R.string.Hiya_vip_mysterious_visitor)
                findViewById<TextView>(R.id.tv_detail).text =
                    resources.getString(com.global.resource.R.string.Hiya_vip_mysterious_information)
                findViewById<ImageView>(R.id.iv_content).setImageResource(com.global.resource.R.drawable.ic_me_see_sheet_center_bg)
                findViewById<FilletLabelTextView>(R.id.fltv_unlock_vip).text =
                    StringProtoUtil.getString("md5_87ef4a794d51107d8214d59c190b1a57") +
                            LiveConfig.liveConfig.vip_config?.open_stealth_level
            }
            1 -> {
                findViewById<FakeBoldTextView>(R.id.tv_topic).text =
                    StringProtoUtil.getString("md5_d09b115b0a456dd3b44536050f262414")
                findViewById<TextView>(R.id.tv_detail).text = StringProtoUtil.getString("md5_b24e20f3650a70594be0ffb51df66dec")
                findViewById<ImageView>(R.id.iv_content).setImageResource(com.global.resource.R.drawable.ic_no_follow)
                findViewById<FilletLabelTextView>(R.id.fltv_unlock_vip).text =
                    StringProtoUtil.getString("md5_87ef4a794d51107d8214d59c190b1a57") +
                            LiveConfig.liveConfig.vip_config?.open_anti_follow_level
            }
            2 -> {
                findViewById<FakeBoldTextView>(R.id.tv_topic).text =
                    StringProtoUtil.getString("md5_533ceeed3706f5795ccbfd01f24d6fa7")
                findViewById<TextView>(R.id.tv_detail).text = StringProtoUtil.getString("md5_32be1066ecc24875197fb36d323b075c")
                findViewById<ImageView>(R.id.iv_content).setImageResource(com.global.resource.R.drawable.ic_hide_send_gift)
                findViewById<FilletLabelTextView>(R.id.fltv_unlock_vip).text =
                    StringProtoUtil.getString("md5_87ef4a794d51107d8214d59c190b1a57") +
                            LiveConfig.liveConfig.vip_config?.open_hide_gift_history_level
            }
            4 -> {
                findViewById<FakeBoldTextView>(R.id.tv_topic).text =
                    resources.getString(com.global.resource.R.string.Hiya_vip_room_title)
                findViewById<TextView>(R.id.tv_detail).text =
                    resources.getString(com.global.resource.R.string.Hiya_vip_room_information)
                findViewById<ImageView>(R.id.iv_content).setImageResource(com.global.resource.R.drawable.ic_hide_enter)
                findViewById<FilletLabelTextView>(R.id.fltv_unlock_vip).text =
                    StringProtoUtil.getString("md5_87ef4a794d51107d8214d59c190b1a57") +
                            LiveConfig.liveConfig.vip_config?.open_stealth_room_level
            }
            5 -> {
                findViewById<FakeBoldTextView>(R.id.tv_topic).text =
                    resources.getString(com.global.resource.R.string.Hiya_vip_rank_title)
                findViewById<TextView>(R.id.tv_detail).text =
                    StringProtoUtil.getString("md5_7668f01f1e5db1dd31f34caaa2a4afd7")
                findViewById<ImageView>(R.id.iv_content).setImageResource(com.global.resource.R.drawable.ic_list_hide)
                findViewById<FilletLabelTextView>(R.id.fltv_unlock_vip).text =
                    StringProtoUtil.getString("md5_87ef4a794d51107d8214d59c190b1a57") +
                            LiveConfig.liveConfig.vip_config?.open_stealth_rank_level
            }
            6 -> {
                findViewById<FakeBoldTextView>(R.id.tv_topic).text =
                    StringProtoUtil.getString("md5_b4dd1fc4c0af8c3706c29676837f1fd6")
                findViewById<TextView>(R.id.tv_detail).text =
                    StringProtoUtil.getString("md5_123896f62f6678fed5e2de8b855c5d3c")
                findViewById<ImageView>(R.id.iv_content).setImageResource(com.global.resource.R.drawable.ic_hide_vip_identify)
                findViewById<FilletLabelTextView>(R.id.fltv_unlock_vip).text =
                    StringProtoUtil.getString("md5_87ef4a794d51107d8214d59c190b1a57") +
                            LiveConfig.liveConfig.vip_config?.open_hide_vip_level
            }
            // Unlike the cases above, this button label is a plain view-details string with no
            // level appended.
            99 -> { // 声音表达
                findViewById<FakeBoldTextView>(R.id.tv_topic).text =
                    resources.getString(com.global.resource.R.string.Tips)
                findViewById<TextView>(R.id.tv_detail).text =
                    resources.getString(com.global.resource.R.string.Hiya_voice_vip_exclusive)
                findViewById<ImageView>(R.id.iv_content).setImageResource(com.global.resource.R.drawable.ic_vip_whine)
                findViewById<FilletLabelTextView>(R.id.fltv_unlock_vip).text =
                    resources.getString(com.global.resource.R.string.Hiya_card_view_details)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.sheet_me_see

    /**
     * Identifies the tapped view by comparing it with fresh findViewById results; only the close
     * icon and the unlock button have this listener, so no other view reaches here.
     */
    override fun onClick(v: View) {
        if (v == findViewById<ImageView>(R.id.iv_close)) {
            dismiss()
        } else if (v == findViewById<FilletLabelTextView>(R.id.fltv_unlock_vip)) {
            //埋点
            val from = when (type) {
                // Type 3, though it shows the same content as type 0, has no tag here, and neither
                // has 99, so for those from stays null and no from key is written.
                0 -> {
                    "mysterious_pop"
                }
                1 -> {
                    "online_hide_pop"
                }
                2 -> {
                    "hide_gift"
                }
                4 -> {
                    "hide_room"
                }
                5 -> {
                    "hide_rank"
                }
                6 -> {
                    "vip_hide"
                }

                else -> null
            }

            // other_info stays an empty object when neither field applies; for example, type 4
            // with needLevel 3 produces {"from":"hide_room","level":3}.
            val other_info = JSONObject()
            // The from key is written only when isNNNEmpty accepts the tag.
            if (isNNNEmpty(from)) {
                other_info.put("from", from)
            }
            needLevel?.let {
                other_info.put("level", it)
            }

            // The JSON text is passed as the other_info parameter together with the configured
            // home URL, which is null whenever vip_config is absent.
            val toUrl = SchemeURIWrapper.addQueryParameterDecodeValue(
                LiveConfig.liveConfig.vip_config?.vip_homepage_url,
                "other_info", other_info.toString()
            )
            HiyaBase.openActivityByUrl(context, toUrl)
            // The sheet is dismissed only after the navigation call has been made.
            dismiss()
        }
    }
}
