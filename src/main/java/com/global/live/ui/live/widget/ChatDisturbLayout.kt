/*
 * Chat banner whose text comes from one of two proto-string keys chosen by type; only type 1 is
 * told apart, and every other value uses the second key. If a fixed phrase occurs inside that
 * text, its first occurrence is coloured with the CM colour through ColorSpan. Tapping the banner
 * logs a "show" event for disturb_switch, with "from" set to "strange" for type 1 and "im"
 * otherwise, then opens SetingsActivity with 1. The close icon only calls onClickClose, so a
 * caller that leaves the callback null gets no effect from it.
 */
package com.global.live.ui.live.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.global.live.analytics.liveEvent
import com.global.live.app.R
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.me.SetingsActivity
import com.global.live.widget.ProtoTextView
import java.util.HashMap

class ChatDisturbLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val type: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    var onClickClose: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_chat_im_disturb_on, this)
        setOnClickListener {
            val params = HashMap<String, Any>()
            if (type == 1) {
                params["from"] = "strange"
            } else {
                params["from"] = "im"
            }
            liveEvent(context, "show", "disturb_switch", params)
            SetingsActivity.open(context, 1)
        }
        setStrangerMsg()
        findViewById<ImageView>(R.id.iv_tip_close).setOnClickListener {
            onClickClose?.invoke()
        }
    }

    private fun setStrangerMsg() {
        val key = if (type == 1) {
            "md5_546eb3ba276eb66d04d803e80ee616ac"
        } else {
            "md5_eeec10f6380e8c04eb7be404161f6e52"
        }
        val string = StringProtoUtil.getString(key)
        val spannableStr = SpannableString(string)

        // indexOf finds the first match only; -1 means the phrase is absent, and the text is then
        // set unstyled.
        val start = string.indexOf(StringProtoUtil.getString("md5_800e01e5ebd8c13afa408e1de32fdff2"))
        if (start == -1) {
            findViewById<ProtoTextView>(R.id.tv_tip_text).text = string
            return
        }

        // end is exclusive, so the span covers exactly the phrase's characters.
        val end =
            start + StringProtoUtil.getString("md5_800e01e5ebd8c13afa408e1de32fdff2").length
        // 创建 ColorSpan 对象
        val textColorGreenSpan = ColorSpan(resources.getColor(com.global.resource.R.color.CM))
        // 应用 ColorSpan 到 SpannableString 的特定范围
        spannableStr.setSpan(
            textColorGreenSpan,
            start,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        findViewById<ProtoTextView>(R.id.tv_tip_text).text = spannableStr
    }

    /**
     * Used only for its drawing: it paints the span in the given colour and turns off the
     * underline that ClickableSpan would otherwise draw.
     */
    inner class ColorSpan(val color: Int) : ClickableSpan() {

        override fun onClick(widget: View) {

        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = color
        }
    }
}
