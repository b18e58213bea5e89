/*
 * Renders a chat message in which two members each have a touzi value, read from the chat content
 * JSON. bind joins the two "result" strings and colours the second one. It pairs "members" with
 * "values" by index and swaps the pairs so the current account sits on side one. It wires up the
 * avatars and picks result images from LiveConstants.numberList. While item.isPlayTouzi is set,
 * animated images show instead, and runnable is posted to reveal the results 1950 ms later.
 * Because holders are reused, bind cancels any reveal still pending from an earlier bind before it
 * starts.
 */
package com.global.live.ui.chat

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.json.account.MemberJson
import com.global.base.json.chat.Chat
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.ui.live.utils.LiveConstants
import com.global.live.ui.live.view.AvatarView
import com.global.live.widget.GlideImageView
import com.solvevio.json.JSON
import org.json.JSONObject

class ChatTouziResultHolder : ChatViewHolder {
    val avatar_view_one: AvatarView = view.findViewById(R.id.avatar_view_one)
    val avatar_view_two: AvatarView = view.findViewById(R.id.avatar_view_two)
    val touzi_view_result_one: ImageView =
        view.findViewById(R.id.touzi_view_result_one)
    val touzi_view_one: GlideImageView = view.findViewById(R.id.touzi_view_one)
    val touzi_view_result_two: ImageView =
        view.findViewById(R.id.touzi_view_result_two)
    val touzi_view_two: GlideImageView = view.findViewById(R.id.touzi_view_two)
    val tv_content: TextView = view.findViewById(R.id.tv_content)
    val ll_touzi_result: View = view.findViewById(R.id.ll_touzi_result)
    var mItem: Chat? = null
    /**
     * Set only by the parent-and-layout constructor; the view-only constructor leaves it at 0.
     */
    var mLayout = 0
    /**
     * oneNumber and twoNumber hold the values for side one and side two after the swap. runnable
     * reads them when it fires, so it uses whatever the latest bind stored.
     */
    var oneNumber = 1
    var twoNumber = 1

    constructor(view: View) : super(view)
    constructor(parent: ViewGroup, layout: Int) : super(parent, layout) {
        mLayout = layout
    }

    override fun bind(item: Chat?, position: Int) {
        // Without this, a reveal scheduled for the previous item could fire after the holder has
        // been rebound to a different item.
        avatar_view_one.removeCallbacks(runnable)
        mItem = item
        val content = getChatContent(item!!.content)
        if (content is JSONObject) {
            val result = content.optJSONArray("result")
            // With fewer than two entries, tv_content is not updated and keeps the text from the
            // holder's previous binding.
            if (result.length() >= 2) {
                val value: CharSequence = (result.optString(0)
                        + "  " + result.optString(1))
                val spannableString = SpannableString(value)
                // The span runs from the end of the first string through the two spaces and the
                // second string. For example, "A" and "BC" give "A  BC" with the span covering 1
                // to 5.
                spannableString.setSpan(
                    JumpSpan(Color.parseColor("#FC5C37")),
                    result.optString(0).length,
                    value.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                tv_content.setText(spannableString)
            }
            var listMember = JSON.parseArray(
                content.optJSONArray("members").toString(),
                MemberJson::class.java
            )
            if (listMember.size >= 2) {
                var memberOne = listMember.get(0)
                var memberTwo = listMember.get(1)
                // Values are matched to members by position, so values[0] belongs to members[0].
                oneNumber = content.optJSONArray("values").getInt(0)
                twoNumber = content.optJSONArray("values").getInt(1)
                // Show the current user's own roll on the first side
                if (memberOne.id != AccountManager.getInstance().getId()) {
                    memberOne = listMember.get(1)
                    memberTwo = listMember.get(0)
                    oneNumber = content.optJSONArray("values").getInt(1)
                    twoNumber = content.optJSONArray("values").getInt(0)
                }
                avatar_view_one.setAvatar(memberOne)
                avatar_view_two.setAvatar(memberTwo)

                addClickEvent(
                    avatar_view_one, MemberAction(
                        session!!.session_type,
                        memberOne.id, 0, item.name
                    )
                )
                addClickEvent(
                    avatar_view_two, MemberAction(
                        session!!.session_type,
                        memberTwo.id, 0, item.name
                    )
                )
                addLongClickEvent(
                    avatar_view_one,
                    MemberLongAction(
                        session!!.session_type,
                        memberOne.id,
                        item.avatar_urls,
                        item.name
                    )
                )
                addLongClickEvent(
                    avatar_view_two,
                    MemberLongAction(
                        session!!.session_type,
                        memberTwo.id,
                        item.avatar_urls,
                        item.name
                    )
                )

                // A value outside 1..numberList.size leaves the image as it was from an earlier
                // binding. Otherwise value 3 selects numberList[2].
                if (oneNumber in 1..LiveConstants.numberList.size) {
                    touzi_view_result_one.setImageResource(LiveConstants.numberList.get(oneNumber - 1))
                }
                if (twoNumber in 1..LiveConstants.numberList.size) {
                    touzi_view_result_two.setImageResource(LiveConstants.numberList.get(twoNumber - 1))
                }

                if (item.isPlayTouzi) {
                    touzi_view_result_one.setVisibility(View.INVISIBLE)
                    touzi_view_one.setVisibility(View.VISIBLE)
                    touzi_view_result_two.setVisibility(View.INVISIBLE)
                    touzi_view_two.setVisibility(View.VISIBLE)
                    GlideLoader.loadWebP(touzi_view_one, R.drawable.ic_chat_touzi)
                    GlideLoader.loadWebP(touzi_view_two, R.drawable.ic_chat_touzi)
                    // The runnable is posted on avatar_view_one because bind removes it through
                    // that same view.
                    avatar_view_one.postDelayed(runnable, 1950)
                    ll_touzi_result.setVisibility(View.INVISIBLE)
                } else {
                    touzi_view_result_one.setVisibility(View.VISIBLE)
                    touzi_view_one.setVisibility(View.INVISIBLE)
                    touzi_view_result_two.setVisibility(View.VISIBLE)
                    touzi_view_two.setVisibility(View.INVISIBLE)
                    ll_touzi_result.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    // Reveals the final dice faces once the roll animation has played
    var runnable: Runnable = Runnable {
        // Only oneNumber is range-checked. If it falls outside 1..6, nothing is revealed and
        // isPlayTouzi stays true, so the next bind of this item replays the animation.
        if (1 <= oneNumber && 6 >= oneNumber
        ) {
            touzi_view_result_one.setVisibility(View.VISIBLE)
            touzi_view_one.setVisibility(View.INVISIBLE)
            touzi_view_result_two.setVisibility(View.VISIBLE)
            touzi_view_two.setVisibility(View.INVISIBLE)
            if (mItem != null) {
                // Clearing the flag makes later binds of the same item go straight to the result
                // branch instead of animating again.
                mItem!!.isPlayTouzi = false
            }
            ll_touzi_result.setVisibility(View.VISIBLE)
        }
    }


    /**
     * Draws the spanned text in the given colour without an underline. onClick is empty, so
     * tapping the span has no effect.
     */
    inner class JumpSpan(val color: Int) : ClickableSpan() {
        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            paint.isUnderlineText = false
            paint.color = color
        }

        override fun onClick(widget: View) {
        }
    }
}
