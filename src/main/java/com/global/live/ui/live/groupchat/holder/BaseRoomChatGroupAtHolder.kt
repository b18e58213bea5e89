/*
 * Builds chat text that starts with clickable, colored @nickname tags followed by the message
 * body. bindAtContent takes its tags from the last message's at_members. bindFollowOnlineContent
 * uses the logged-in user's own mid and name as a single tag. Both pass the tag list and the body
 * to applyAtStyleText, which builds the string and attaches one AtNickSpan per tag. Taps reach a
 * span's onClick only after setupAtContentView has set LinkMovementMethod on the same TextView.
 */
package com.global.live.ui.live.groupchat.holder

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.global.base.HiyaBase
import com.global.base.utils.Language2Util
import com.global.resource.R

/**
 * at 和关注主播 文案等逻辑抽取成一个基类
 */
abstract class BaseRoomChatGroupAtHolder(view: View) : BaseRoomChatGroupHolder(view) {

    protected fun setupAtContentView(textView: TextView) {
        // ClickableSpan taps are dispatched only through this movement method, so without it the
        // nicknames would be colored but do nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    protected fun bindAtContent(textView: TextView) {
        val msg = lastMsg ?: return
        val segments = mutableListOf<AtSegment>()
        msg.at_members?.forEach { member ->
            val name = member.nickname ?: return@forEach
            segments.add(AtSegment(member.mid, name))
        }
        // A missing body becomes empty, which leaves only the tags.
        val text = msg.payload?.text?.content ?: ""
        applyAtStyleText(textView, segments, text)
    }

    /**
     * 用 msg_map 解析文案，已登录且有昵称时在前面加上当前用户的 @昵称 高亮。
     */
    protected fun bindFollowOnlineContent(textView: TextView) {
        val msg = lastMsg ?: return
        val text = Language2Util.getStrByLanguage(msg.payload?.visible?.msg_map).orEmpty()

        // A missing mid counts as 0, which leads to the plain-text branch below.
        val mid = HiyaBase.mid ?: 0L
        val name = HiyaBase.user?.name

        if (mid > 0L && !name.isNullOrEmpty()) {
            applyAtStyleText(textView, listOf(AtSegment(mid, name)), text)
        } else {
            textView.text = text
        }
    }

    /**
     * 拼接 @昵称 前缀（@后带方向嵌入符，昵称后带空格），并为每个昵称设置可点击高亮
     */
    private fun applyAtStyleText(textView: TextView, segments: List<AtSegment>, text: String) {
        val color = ContextCompat.getColor(textView.context, R.color.CC_38)
        val spelList = mutableListOf<ClickableSpan>()
        val startList = mutableListOf<Int>()
        val endList = mutableListOf<Int>()
        val atPrefix = StringBuilder()
        segments.forEach { segment ->
            startList.add(atPrefix.length)
            val rlm = if (Language2Util.isRtl()) {
                "\u202B"
            } else {
                "\u202A"
            }
            atPrefix.append("@${rlm}${segment.name} ")
            spelList.add(AtNickSpan(segment.mid, color))
            endList.add(atPrefix.length)
        }
        val atPart = atPrefix.toString()
        // Direction is forced only when at least one tag exists. With no tags, the view keeps
        // whatever direction an earlier bind set.
        if (atPart.isNotEmpty()) {
            textView.textDirection = if (Language2Util.isRtl()) {
                View.TEXT_DIRECTION_RTL
            } else {
                View.TEXT_DIRECTION_LTR
            }
        }
        // The recorded offsets stay valid in content because the tags form its prefix.
        val content = atPart + text
        val spannable = SpannableString(content)
        spelList.forEachIndexed { index, span ->
            spannable.setSpan(span, startList[index], endList[index], Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        textView.text = spannable
    }

    private data class AtSegment(
        val mid: Long,
        val name: String,
    )

    private class AtNickSpan(
        private val mid: Long,
        private val color: Int,
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            if (mid <= 0L) {
                return
            }
            // The user sheet needs an Activity, so the tap does nothing when the view's context is
            // not one.
            val activity = widget.context as? Activity ?: return
            HiyaBase.showChatGroupUserSheet(activity, mid, 0L)
        }

        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            // Replaces the default link underline and color with the color given at construction.
            paint.isUnderlineText = false
            paint.color = color
        }
    }
}
