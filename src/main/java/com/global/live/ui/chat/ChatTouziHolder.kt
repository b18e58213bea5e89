/*
 * Binds a dice-game chat message. Its JSON content fills a title and a text, and a click on the
 * bubble opens the game's rules. The click logs an analytics event and fetches the rules with a
 * loading indicator. It then opens DiceGameRulesSheet with the game id and the other user's id.
 * The status is 1 when the current account sent the message and 2 otherwise.
 */
package com.global.live.ui.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.base.json.chat.Chat
import com.global.live.ui.chat.sheet.DiceGameRulesSheet
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.RulesDataJson
import com.global.live.ui.live.view.AvatarView
import com.global.live.utils.RtlUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.UIUtils

import org.json.JSONObject

class ChatTouziHolder : ChatViewHolder {

    /**
     * Property initializers run before either constructor body, so ll_text is already found when
     * the bodies change its width.
     */
    val avatar_view = view.findViewById<AvatarView>(R.id.avatar_view)
    val tv_title = view.findViewById<TextView>(R.id.tv_title)
    val tv_content = view.findViewById<TextView>(R.id.tv_content)
    val ll_content = view.findViewById<View>(R.id.ll_content)
    val ll_text = view.findViewById<View>(R.id.ll_text)

    constructor(view: View) : super(view) {
        // The text area is set to the screen width minus 150 dp. The parent must be a
        // LinearLayout, or the cast fails.
        val layoutParams = ll_text.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = UIUtils.getScreenWidth() - UIUtils.dpToPx(150f)
    }

    /**
     * Stays 0 with the single-view constructor, so neither RTL branch in bind applies.
     */
    var mLayout = 0

    constructor(parent: ViewGroup, layout: Int) : super(parent, layout) {
        val layoutParams = ll_text.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = UIUtils.getScreenWidth() - UIUtils.dpToPx(150f)

        mLayout = layout
    }



    override fun bind(item: Chat?, position: Int) {


       // In RTL the two bubble layouts switch drawables: received messages use the rtl background
       // and own messages the standard one.
       if (mLayout == R.layout.view_item_chat_touzi) {
           if (RtlUtils.isRtl()) {
               ll_content?.setBackgroundResource(R.drawable.bg_chat_txt_rtl)
           }
       } else if (mLayout == R.layout.view_item_chat_self_touzi) {
           if (RtlUtils.isRtl()) {
               ll_content?.setBackgroundResource(R.drawable.bg_chat_txt)
           }
       }

        avatar_view.setAvatar(item)

        // Throws when item is null. Bind must always get a message.
        val chatContent = getChatContent(item!!.content)

        // Only a JSONObject sets the texts and the click. Otherwise the views keep whatever a
        // previous bind set on this recycled holder.
        if (chatContent is JSONObject) {
            val title = chatContent.optString("title")
            val content = chatContent.optString("content")
            // A missing game_id becomes 0.
            val game_id = chatContent.optLong("game_id")
            tv_title.text = title
            tv_content.text = content

            ll_content.setOnClickListener {
                // For an own message the other user is the receiver, and for a received one it is
                // the sender.
                if (item.from == AccountManager.getInstance().id) {
                    diceGameInfo(game_id, 1, item.to)
                } else {
                    diceGameInfo(game_id, 2, item.from)

                }
            }
        }

        // session must be set before bind, or these calls throw.
        addClickEvent(avatar_view, MemberAction(session!!.session_type, item.from, 0, item.name))
        addLongClickEvent(avatar_view, MemberLongAction(session!!.session_type, item.from, item.avatar_urls, item.name))
    }

    /**
     * 骰子游戏规则
     */
    fun diceGameInfo(game_id:Long, status: Int, toUserId: Long?) {

        // The event records the click with pos 1, the 1-or-2 status as "from" and action 5.
        var map = hashMapOf("pos" to 1, "from" to status, "action" to 5)
        itemView.context.liveEvent("click", "game_dice", map)
        // The request ends with the context's lifecycle. On success the sheet opens, which needs
        // the item view's context to be an Activity.
        LiveApi().diceGameInfo(game_id)
                .mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(itemView.context))
                .progressSubscribe({ rulesDataJson: RulesDataJson ->

                    DiceGameRulesSheet(itemView.context as Activity, status, rulesDataJson, toUserId, game_id).showOption()
                }, itemView.context, loading = true)

    }

}
