/*
 * Turns one chat's stored messages into rows and picks the holder for each row. setData adds time
 * rows between messages, viewTypeOf chooses a row type from a message's type, its sender and the
 * keys in its JSON content, and onCreateAdapterViewHolder maps each type to a holder and layout.
 * Each holder gets the session, this adapter and one shared voice proxy, and reads those when it
 * binds its message.
 */
package com.global.live.ui.chat

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.global.base.json.chat.Chat
import com.global.live.accont.AccountManager
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.json.account.MemberJson
import com.global.live.message.ChatType
import com.global.live.push.data.XSession
import com.global.live.ui.live.net.json.WeatherglassJson
import com.global.live.ui.chat.recorder.ChatVoiceProxy
import com.global.live.ui.live.view.AvatarView
import org.json.JSONObject

/** The messages of one private chat, oldest first: own messages on the end side. */
class ChatAdapter(context: Context, val session: XSession) : HeaderAdapter<Chat>(context) {
    /**
     * Set by the screen after it builds the adapter; null until then.
     */
    var chatMember: MemberJson? = null
    /**
     * Filled in by a later network reply, so it is null when the first rows bind.
     */
    var weatherglassJson: WeatherglassJson? = null

    /**
     * Created once per adapter and handed to every holder, so all rows share the same instance.
     */
    private val voiceProxy = ChatVoiceProxy()

    /**
     * Worked out again from the row's message on each call, so a row's type follows its current
     * content and sender.
     */
    override fun getViewType(position: Int): Int = viewTypeOf(mDataList[position])

    /** The messages with a time row before each one sent more than TIME_LINE_INTERVAL after the one before it. */
    override fun setData(list: List<Chat>?) {
        val rows = ArrayList<Chat>()
        // Time of the message before; null before the first one, so a time row always comes first.
        var last: Long? = null
        list?.forEach {
            if (last == null || it.time - last!! > Chat.TIME_LINE_INTERVAL) rows.add(Chat().apply { layoutType = TYPE_TIME; time = it.time })
            last = it.time
            rows.add(it)
        }
        // A null list gives no rows.
        super.setData(rows)
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val holder = when (viewType) {
            TYPE_TIME -> ChatTimeHolder(parent, R.layout.view_item_chat_time)
            TYPE_TOUZI -> ChatTouziHolder(parent, R.layout.view_item_chat_touzi)
            TYPE_SELF_TOUZI -> ChatTouziHolder(parent, R.layout.view_item_chat_self_touzi)
            TYPE_SELF_DICE -> ChatSelfDiceHolder(parent, R.layout.view_item_chat_self_dice)
            TYPE_TOUZI_RESULT -> ChatTouziResultHolder(parent, R.layout.view_item_chat_touzi_result)
            TYPE_DATA_CARD -> ChatDataCardHolder(parent, R.layout.view_item_chat_data_card)
            // Uses the data card layout but passes TYPE_VOICE_CARD, so the holder draws a voice
            // card.
            TYPE_VOICE_CARD -> ChatDataCardHolder(parent, R.layout.view_item_chat_data_card, TYPE_VOICE_CARD)
            TYPE_SP -> ChatSpHolder(parent, ChatType.TYPE_SP)
            TYPE_SELF_SP -> ChatSpHolder(parent, ChatType.TYPE_SELF_SP)
            TYPE_PAY_LETTER -> ChatTextPayLetterBottomHolder(parent, R.layout.view_item_chat_pay_letter_bottom)
            else -> ChatTextHolder(parent, if (viewType == TYPE_SELF) R.layout.view_item_chat_txt_self else R.layout.view_item_chat_txt)
        }
        // Holders read these fields when they bind, so they are set before the holder is returned.
        holder.session = session
        holder.adapter = this
        holder.voiceProxy = voiceProxy
        return holder
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<Chat>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    class ChatTextHolder(parent: ViewGroup, layout: Int) : ChatViewHolder(parent, layout) {
        private val avatarView: AvatarView = view.findViewById(R.id.avatar_view)
        private val tvContent: TextView = view.findViewById(R.id.tv_content)

        override fun bind(item: Chat?, position: Int) {
            // Decided per message from its sender, not from the row type.
            val self = AccountManager.getInstance().isSelf(item?.from)
            // Own messages show the signed-in user's avatar; all others show the session
            // partner's.
            avatarView.setAvatar(if (self) AccountManager.getInstance().userInfo?.avatar_urls else session?.x_other?.avatar_urls)
            val obj = getChatContent(item?.content)
            // JSON content shows its "content" field, falling back to the raw text; text that is
            // not JSON is shown as it is.
            tvContent.text = if (obj is JSONObject) obj.optString("content", item?.content) else item?.content
            // Tapping the avatar carries the session type and the sender's id and name; a missing
            // session or sender gives 0.
            addClickEvent(avatarView, MemberAction(session?.session_type ?: 0, item?.from ?: 0, 0, item?.name))
        }
    }

    companion object {
        const val TYPE_OTHER = 1
        const val TYPE_SELF = 2
        const val TYPE_TIME = 3
        const val TYPE_TOUZI = 4
        const val TYPE_SELF_TOUZI = 5
        const val TYPE_SELF_DICE = 6
        const val TYPE_TOUZI_RESULT = 7
        const val TYPE_DATA_CARD = 8
        const val TYPE_SP = 10
        const val TYPE_SELF_SP = 11
        const val TYPE_PAY_LETTER = 12

        /** The message type of a voice card (ChatDataCardHolder's mRealType), also its row's type. */
        const val TYPE_VOICE_CARD = 1016

        /** A message's row: a time row, by its type, or by the fields its holder reads from its JSON content; else text. */
        @JvmStatic
        fun viewTypeOf(chat: Chat): Int {
            // Time rows are checked first, so their empty content is never parsed.
            if (chat.layoutType == TYPE_TIME) return TYPE_TIME
            // Voice cards are chosen by the message type alone, before the content or the sender
            // is looked at.
            if (chat.type == TYPE_VOICE_CARD) return TYPE_VOICE_CARD
            val self = AccountManager.getInstance().isSelf(chat.from)
            // Null content, or content that is not a JSON object, becomes null and gives a text
            // row.
            val obj = chat.content.getChatContent() as? JSONObject
            // The first key that matches wins: content with both game_id and match_degree becomes
            // a dice row, and from_points gives TYPE_SELF_DICE whoever sent it.
            return when {
                obj == null -> if (self) TYPE_SELF else TYPE_OTHER
                obj.has("game_id") -> if (self) TYPE_SELF_TOUZI else TYPE_TOUZI
                obj.has("from_points") -> TYPE_SELF_DICE
                obj.has("members") && obj.has("values") -> TYPE_TOUZI_RESULT
                obj.has("match_degree") -> TYPE_DATA_CARD
                obj.has("apply_id") -> if (self) TYPE_SELF_SP else TYPE_SP
                obj.has("button_msg") -> TYPE_PAY_LETTER
                else -> if (self) TYPE_SELF else TYPE_OTHER
            }
        }
    }
}
