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
import com.global.live.push.data.XSession
import com.global.live.ui.live.net.json.WeatherglassJson
import com.global.live.ui.live.view.AvatarView

/** The messages of one private chat, oldest first: own messages on the end side. */
class ChatAdapter(context: Context, val session: XSession) : HeaderAdapter<Chat>(context) {
    var chatMember: MemberJson? = null
    var weatherglassJson: WeatherglassJson? = null

    override fun getViewType(position: Int): Int {
        return if (AccountManager.getInstance().isSelf(mDataList[position].from)) TYPE_SELF else TYPE_OTHER
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Chat> {
        val holder = ChatTextHolder(parent, if (viewType == TYPE_SELF) R.layout.view_item_chat_txt_self else R.layout.view_item_chat_txt)
        holder.session = session
        holder.adapter = this
        return holder
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<Chat>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    class ChatTextHolder(parent: ViewGroup, layout: Int) : ChatViewHolder(parent, layout) {
        private val avatarView: AvatarView = view.findViewById(R.id.avatar_view)
        private val tvContent: TextView = view.findViewById(R.id.tv_content)

        override fun bind(item: Chat?, position: Int) {
            val self = AccountManager.getInstance().isSelf(item?.from)
            avatarView.setAvatar(if (self) AccountManager.getInstance().userInfo?.avatar_urls else session?.x_other?.avatar_urls)
            val obj = getChatContent(item?.content)
            tvContent.text = if (obj is org.json.JSONObject) obj.optString("content", item?.content) else item?.content
            addClickEvent(avatarView, MemberAction(session?.session_type ?: 0, item?.from ?: 0, 0, item?.name))
        }
    }

    companion object {
        const val TYPE_OTHER = 1
        const val TYPE_SELF = 2
    }
}
