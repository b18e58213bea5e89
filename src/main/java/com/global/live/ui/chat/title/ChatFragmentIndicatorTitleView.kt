/*
 * A pager indicator tab that shows a chat title and an unread text view, and restyles the title
 * when the indicator selects or deselects the tab. A selected tab gets bold 24sp text in CT_1, and
 * a deselected tab gets regular 16sp text in CT_4. The content bounds reported to the indicator
 * are the whole view's bounds in its parent, not just the title text.
 */
package com.global.live.ui.chat.title

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.global.live.room.databinding.ViewChatTitleIndacatorTitleBinding
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import com.global.resource.R

/**
 * 消息页面 title view
 */
class ChatFragmentIndicatorTitleView(context: Context) : FrameLayout(context),
    IMeasurablePagerTitleView {
    private val mBinding = ViewChatTitleIndacatorTitleBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun getMessageView(): TextView = mBinding.tvChatUnread

    fun getTitleRootView(): View = this

    fun setText(text: String) {
        mBinding.tvChatTitle.text = text
    }

    /**
     * Returns the view's own left edge, so whatever the indicator measures from these four values
     * spans the full tab.
     */
    override fun getContentLeft(): Int {
        return left
    }

    override fun getContentTop(): Int {
        return top
    }

    override fun getContentRight(): Int {
        return right
    }

    override fun getContentBottom(): Int {
        return bottom
    }

    override fun onSelected(index: Int, totalCount: Int) {
        val textView = mBinding.tvChatTitle
        textView.typeface = Typeface.DEFAULT_BOLD
        textView.textSize = 24f
        // getColor(int) is read from the title's own resources, and the same call is used in
        // onDeselected, so both states resolve colors the same way.
        textView.setTextColor(textView.resources.getColor(R.color.CT_1))
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        val textView = mBinding.tvChatTitle
        textView.typeface = Typeface.DEFAULT
        textView.textSize = 16f
        textView.setTextColor(textView.resources.getColor(R.color.CT_4))
    }

    /**
     * Empty: the style switches at once in onSelected and onDeselected, with no gradual change
     * while pages scroll.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }
}
