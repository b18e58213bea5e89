/*
 * Shows a non-cancelable guide sheet whose reception header sits at the same screen height as a
 * given anchor view and is filled with the mission data. Tapping the header dismisses the sheet
 * and then calls onNextListener, which lets a caller chain the next guide step.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout

import com.global.live.ui.live.net.json.MissionMidDataJson
import com.global.live.app.R
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.live.widget.ChatReceptionHeaderLayout
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletTextView

class ChatReceptionGuideSheet(activity: Activity, anchorView: View, data: MissionMidDataJson?) : BaseCenterSheet(activity) {

    /**
     * Set after construction, and read only when the header is clicked, so assigning it any time
     * before that click works.
     */
    var onNextListener: (() -> Unit)? = null

    override fun getLayoutResId(): Int {
        return R.layout.sheet_chat_reception_guide_layout
    }

    init {
        isCancelable = false
        val location = intArrayOf(0, 0)
        anchorView.getLocationOnScreen(location)
        val layoutParams = findViewById<ChatReceptionHeaderLayout>(R.id.view_reception_header).layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            val param = layoutParams
            // The anchor's on-screen Y becomes the header's top margin; for example, an anchor at
            // y=420 pushes the header 420 px down. Other layout param types are left untouched.
            param.topMargin = location[1]
        }
        findViewById<ChatReceptionHeaderLayout>(R.id.view_reception_header).hideTabs()
        findViewById<ChatReceptionHeaderLayout>(R.id.view_reception_header)
            .setData(data)
        findViewById<ChatReceptionHeaderLayout>(R.id.view_reception_header).setOnClickListener {
            dismiss()
            onNextListener?.invoke()
        }
    }

    /**
     * 第一步引导 设置颜色
     */
    private fun setGuideOneColorSpan() {
        val text = StringProtoUtil.getString("md5_bf31d4cb71765771e109debd33af784f")
        val holderName = StringProtoUtil.getString("md5_862029307dc6b75d26e6c8387b652d76")
        val strBuild = SpannableString(text)
        val cloverColorSpan = ForegroundColorSpan(
            resources.getColor(com.global.resource.R.color.CC_81)
        )
        // The case-sensitive search colors only the first occurrence of holderName within text.
        val clover_index: Int = text.indexOf(holderName, 0, false)
        strBuild.setSpan(
            cloverColorSpan,
            clover_index,
            clover_index + holderName.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        findViewById<FilletTextView>(R.id.tv_text).text = strBuild
    }
}
