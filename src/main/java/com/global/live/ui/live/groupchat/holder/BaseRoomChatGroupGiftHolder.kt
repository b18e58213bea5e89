/*
 * Fills a gift message row with a count label, a gift thumbnail, and a sentence built from
 * group_gift_send that names the recipients and the gift. bindGiftContent reads the last message's
 * gift and picks one of four texts: a plain "all" sentence, a single recipient through
 * bindGiftText, several through bindGiftTextMultiple, or only the gift name when no recipient list
 * is present. Recipient tags are located in the formatted sentence by text search and wrapped in
 * GiftToNickSpan, whose tap opens the user sheet for that mid. Each path that adds spans sets
 * LinkMovementMethod itself, so no separate setup call is needed.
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

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.base.json.live.RoomGroupChatMemberJson
import com.global.base.utils.Language2Util
import com.global.resource.R

/**
 * 礼物消息
 */
abstract class BaseRoomChatGroupGiftHolder(view: View) : BaseRoomChatGroupHolder(view) {

    protected fun bindGiftContent(
        textView: TextView,
        giftImageView: AppCompatImageView,
        countView: TextView,
    ) {
        val msg = lastMsg ?: return
        val gift = msg.payload?.gift
        // An empty or missing name falls back to the generic Gift label, and a missing count is
        // shown as 1.
        val giftName = gift?.gift_name?.takeIf { it.isNotEmpty() } ?: textView.context.getString(R.string.Gift)
        val giftNum = gift?.cnt ?: 1
        countView.text = "x $giftNum "
        val thumbUrl = gift?.thumb_url
        if (!thumbUrl.isNullOrEmpty()) {
            giftImageView.glideLoad(thumbUrl, R.color.image_placeholder)
        } else {
            // Clears the image so that a thumbnail from an earlier bind does not stay visible.
            giftImageView.setImageDrawable(null)
        }
        if (gift?.is_all == true) {
            val allText = textView.context.getString(R.string.all)
            // A null mid makes bindGiftText show the "all" sentence as plain text with no span.
            bindGiftText(textView, null, allText, giftName)
            return
        }

        val toMembers = gift?.to_members
        if (!toMembers.isNullOrEmpty()) {
            // Members with empty nicknames are dropped. Exactly one remaining member takes the
            // single path, while zero or several go to bindGiftTextMultiple, which shows only the
            // gift name when none remain.
            val validMembers = toMembers.filter { !it.nickname.isNullOrEmpty() }
            if (validMembers.size == 1) {
                bindGiftText(textView, validMembers[0].mid, validMembers[0].nickname ?: "", giftName)
            } else {
                bindGiftTextMultiple(textView, validMembers, giftName)
            }
        } else {
            textView.text = giftName
        }
    }

    private fun bindGiftTextMultiple(
        textView: TextView,
        members: List<RoomGroupChatMemberJson>,
        giftName: String,
    ) {
        if (members.isEmpty()) {
            textView.text = giftName
            return
        }

        textView.movementMethod = LinkMovementMethod.getInstance()

        // For example, nicknames Ann and Bo give shouldId [@Ann, @Bo] and toNames "@Ann @Bo".
        val shouldId = members.map { "@${it.nickname}" }
        val toNames = shouldId.joinToString(" ")
        val fullText = textView.context.getString(R.string.group_gift_send, toNames, giftName)
        val color = ContextCompat.getColor(textView.context, R.color.CC_38)
        val spannable = SpannableString(fullText)

        // Each search starts after the previous match, so repeated nicknames map to successive
        // occurrences in order. Two members both named Ann therefore get different ranges.
        var searchStart = 0
        members.forEachIndexed { index, member ->
            val targetText = shouldId[index]
            val start = fullText.indexOf(targetText, searchStart)

            // A member whose mid is not positive, or whose tag is not found, gets no span, and
            // searchStart stays where it was.
            if (member.mid > 0L && start >= 0) {
                spannable.setSpan(
                    GiftToNickSpan(member.mid, color),
                    start,
                    start + targetText.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                searchStart = start + targetText.length
            }
        }

        // Direction is only ever set to RTL here; in LTR the view keeps whatever direction it
        // already had.
        if (Language2Util.isRtl()) {
            textView.textDirection = View.TEXT_DIRECTION_RTL
        }
        textView.text = spannable
    }

    private fun bindGiftText(
        textView: TextView,
        toMid: Long?,
        toName: String,
        giftName: String,
    ) {
        textView.movementMethod = LinkMovementMethod.getInstance()
        val name = "@${toName}"
        val fullText = textView.context.getString(R.string.group_gift_send, name, giftName)
        // Only the first occurrence is linked. If the formatted string does not contain the tag
        // verbatim, start is -1 and the text is shown plain.
        val start = fullText.indexOf(name)
        if (toMid == null || toMid <= 0L || start < 0) {
            textView.text = fullText
            return
        }

        val color = ContextCompat.getColor(textView.context, R.color.CC_38)
        val spannable = SpannableString(fullText)
        spannable.setSpan(
            GiftToNickSpan(toMid, color),
            start,
            start + name.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE,
        )
        if (Language2Util.isRtl()) {
            textView.textDirection = View.TEXT_DIRECTION_RTL
        }
        textView.text = spannable
    }

    private class GiftToNickSpan(
        private val mid: Long,
        private val color: Int,
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            // Non-positive mids are ignored here as well as at bind time.
            if (mid <= 0L) {
                return
            }
            val activity = widget.context as? Activity ?: return
            HiyaBase.showChatGroupUserSheet(activity, mid, 0L)
        }

        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            // Drops the link underline and uses the color passed in at construction.
            paint.isUnderlineText = false
            paint.color = color
        }
    }
}
