/*
 * Lists system notifications, one row per NotifyJson, showing a title, a description with a
 * clickable link label appended, and a formatted time. Each row is drawn by NotifyHolder, which
 * keeps the bound item in mItem, so the link span and the analytics call read whatever item the
 * row shows when they run.
 */
package com.global.live.ui.chat

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.global.base.json.live.NotifyJson
import com.global.base.utils.DateUtils
import com.global.live.analytics.liveEvent
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.webview.SchemeUtils

class SystemNotifyAdapter(context: Context) : HeaderAdapter<NotifyJson>(context) {
    /**
     * Sent as the "tab" field by eventClick, and starts at 4 until a caller sets it.
     */
    var tab = 4
    override fun onBindAdapterViewHolder(viewHolder: BaseViewHolder<NotifyJson?>?, position: Int) {
        viewHolder?.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<NotifyJson?> {
        val mView = LayoutInflater.from(mContext).inflate(R.layout.item_system_notify,parent,false)
        return NotifyHolder(mView)
    }

    inner class NotifyHolder(itemView: View) : BaseViewHolder<NotifyJson?>(itemView) {
        var mItem:NotifyJson?= null
        fun eventClick() {
            liveEvent("click", "notification_item", hashMapOf<String, Any?>().apply {
                put("tab", tab)
                put("kind", mItem?.kind)
                put("user_o_mid", mItem?.atted_user?.id)
            })
        }
        init {
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan set
            // in bind, so the link label could not be opened.
            itemView.findViewById<TextView>(R.id.tv_mes_detail).movementMethod = LinkMovementMethod.getInstance()//设置超链接可点击
        }

        override fun bind(item: NotifyJson?, position: Int) {
            mItem = item
            itemView.findViewById<TextView>(R.id.tv_mes_topic).text = item?.title
            val colorSpan = ColorSpan(itemView.resources.getColor(com.global.resource.R.color.CM))
            val spannableString = SpannableString((item?.desc ?: "") + itemView.resources.getString(com.global.resource.R.string.Web_Link))
            // The span covers only the appended label. With a desc of "Hello" (5 chars) and a
            // 4-char label, it spans 5 to 9. A null desc makes the label the whole text.
            spannableString.setSpan(colorSpan, spannableString.length - itemView.resources.getString(com.global.resource.R.string.Web_Link).length, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            itemView.findViewById<TextView>(R.id.tv_mes_detail).text = spannableString
            // ct is in seconds and is scaled to milliseconds. A missing ct becomes 0.
            itemView.findViewById<TextView>(R.id.tv_mes_time).text = DateUtils.getTimeFormat((item?.ct ?: 0L) * 1000)
        }

        inner class ColorSpan(val color: Int) : ClickableSpan() {
            override fun onClick(widget: View) {
                // Reads mItem at tap time, so a recycled row opens the link of the item it
                // currently shows.
                SchemeUtils.openActivityByUrl(mContext, mItem?.link)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = color
            }
        }
    }
}
