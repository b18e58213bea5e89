/*
 * Shows the gift wall rule sheet. Two rule texts come from Android string resources and three are
 * fetched by key through StringProtoUtil. All five are joined into one text view with link taps
 * enabled, and a "show"/"rule_page" event is logged when the sheet is built. The back icon
 * dismisses only this sheet, while a tap on the empty space calls
 * GiftWallSheet.closeGiftWallSheet().
 */
package com.global.live.ui.live.sheet.giftwall

import android.app.Activity
import android.text.method.LinkMovementMethod
import com.global.live.analytics.liveEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

class GiftWallRuleSheet constructor(activity: Activity) : BaseBottomSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_live_gift_wall_rule

    override fun onSpaceClick() {
        GiftWallSheet.closeGiftWallSheet()
    }

    init {
        findViewById<RtlImageView>(R.id.iv_back).setOnClickListener { dismiss() }
        val current = context.getString(com.global.resource.R.string.Hiya_gift_rule_corresponding)
        val specified = context.getString(com.global.resource.R.string.Hiya_gift_rule_specified)
        // Every lookup runs once, in the constructor, so a text change is only seen by a newly
        // created sheet.
        val ruleThird =
            StringProtoUtil.getString("md5_a946e9ccf31308cbe94390f2e08ae98b")
        val ruleFourth = StringProtoUtil.getString("md5_8cff73cc75f39da3b44055c351eebef7")
        val ruleFifth = StringProtoUtil.getString("md5_5140ea5f40915555de747e9313bca235")
        // Rule paragraphs separated by blank lines
        findViewById<FakeBoldTextView>(R.id.tv_text).text =
            "$current\n\n\n$specified\n\n\n$ruleThird\n\n\n$ruleFourth\n\n\n$ruleFifth\n\n\n"
        // Lets link spans in the text view react to taps instead of staying plain text.
        findViewById<FakeBoldTextView>(R.id.tv_text).movementMethod = LinkMovementMethod.getInstance()
        liveEvent("show", "rule_page")
    }
}
