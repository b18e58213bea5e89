/*
 * Binds each XSession to an item_session row. A room group chat entry shows only its name and
 * unread count. A private session shows avatar, name, last message, unread count, time and an
 * online tip. The holder keeps the session from its last bind in mItem, and the listeners
 * installed once in init read it at tap time, so a recycled row always acts on its current
 * session. A confirmed long press deletes through MsgSyncManager and, on success, posts
 * SessionUpdateEvent so listening screens reload.
 */
package com.global.live.ui.chat

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.global.base.utils.DateUtils
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.push.MsgSyncManager
import com.global.live.push.data.XSession
import com.global.live.push.event.SessionUpdateEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.chat.roomgroup.RoomGroupChatSessionManager
import com.global.live.ui.live.groupchat.LiveRoomGroupChatActivity
import com.global.live.ui.live.view.LiveAvatarView
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.fillet.FilletTextView
import org.greenrobot.eventbus.EventBus

/**
 * The chat session list: one row per stored session, opening the chat on a tap; a long press
 * asks to delete the session unless it is turned off. The room group chat entry (type 1004)
 * opens its group chat.
 */
class SessionAdapter(context: Context) : HeaderAdapter<XSession>(context) {
    /**
     * When false, a long press returns false and no dialog opens.
     */
    private var longClickEnable = true
    /**
     * Only changes the "from" tag passed to the chat: "no_reply" instead of "session".
     */
    private var noReply = false
    /**
     * These uids get the Online tip. When the list is null, no row shows it. Rows already bound
     * keep their tip until they are bound again.
     */
    private var onlineList: List<Long>? = null

    fun setLongClickEnable(enable: Boolean) {
        longClickEnable = enable
    }

    fun setNoReply(noReply: Boolean) {
        this.noReply = noReply
    }

    fun setOnlineList(list: List<Long>?) {
        onlineList = list
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<XSession> {
        return SessionHolder(LayoutInflater.from(mContext).inflate(R.layout.item_session, parent, false))
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<XSession>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    inner class SessionHolder(view: View) : BaseViewHolder<XSession>(view) {
        private var mItem: XSession? = null
        private val avatarView: LiveAvatarView = view.findViewById(R.id.wiv_avatar)
        private val tvNick: TextView = view.findViewById(R.id.tv_nick)
        private val tvContent: TextView = view.findViewById(R.id.tv_content)
        private val tvCount: FilletTextView = view.findViewById(R.id.tv_count)
        private val tvTime: TextView = view.findViewById(R.id.tv_time)
        private val tvTip: TextView = view.findViewById(R.id.tv_tip)

        init {
            view.setOnClickListener {
                // A tap on a row that has not been bound yet is ignored.
                val item = mItem ?: return@setOnClickListener
                if (item.session_type == XSession.TYPE_ROOM_GROUP_CHAT) {
                    RoomGroupChatSessionManager.onEntryClicked()
                    mContext.startActivity(Intent(mContext, LiveRoomGroupChatActivity::class.java))
                    return@setOnClickListener
                }
                // The badge is hidden and unread is cleared on the in-memory session only, so the
                // row looks read at once.
                tvCount.visibility = View.GONE
                ChatProxy.open(mContext, item, if (noReply) "no_reply" else "session")
                item.unread = 0
            }
            view.setOnLongClickListener {
                val item = mItem
                // Returning false leaves the press to the view; the room group entry can never be
                // deleted from here.
                if (!longClickEnable || item == null || item.session_type == XSession.TYPE_ROOM_GROUP_CHAT) {
                    return@setOnLongClickListener false
                }
                GLAlertDialog.Builder(mContext)
                    .setMessage(StringProtoUtil.getString("md5_1b6bdf3ede906a72b889f84b55acc484"))
                    .setCancel(com.global.resource.R.string.cancel, null)
                    .setConfirm(com.global.resource.R.string.Delete) {
                        MsgSyncManager.deleteSession(item, object : MsgSyncManager.OnResultListener {
                            override fun onResult(success: Boolean) {
                                // On failure nothing is posted and the row stays.
                                if (success) EventBus.getDefault().post(SessionUpdateEvent())
                            }
                        })
                    }.show()
                true
            }
        }

        override fun bind(item: XSession?, position: Int) {
            mItem = item
            // This branch returns early, so the avatar, time and online tip code below never runs
            // for the entry.
            if (item?.session_type == XSession.TYPE_ROOM_GROUP_CHAT) {
                val entry = item.roomGroupChatJson?.entry
                tvNick.text = entry?.name
                tvContent.text = ""
                showCount(entry?.unread_num ?: 0)
                tvTime.text = ""
                tvTip.visibility = View.GONE
                return
            }
            avatarView.setAvatar(item?.x_other)
            tvNick.text = item?.x_other?.name
            tvContent.text = ChatContentUtils.getChatContent(mContext, item)
            showCount(item?.unread ?: 0)
            // The stored time is in seconds and is converted to milliseconds; for example,
            // 1700000000 becomes 1700000000000. A missing time formats as 0.
            tvTime.text = DateUtils.getTimeFormat((item?.time ?: 0) * 1000)
            // When onlineList is null the comparison is null == true, which is false, so the tip
            // is hidden.
            if (onlineList?.contains(item?.x_other?.uid) == true) {
                tvTip.visibility = View.VISIBLE
                tvTip.setText(com.global.resource.R.string.Online)
            } else {
                tvTip.visibility = View.GONE
            }
        }

        private fun showCount(count: Int) {
            tvCount.visibility = if (count > 0) View.VISIBLE else View.GONE
            // A count of 150 shows "99+". A count of 0 hides the badge, although its text is still
            // set to "0".
            tvCount.text = if (count > 99) "99+" else count.toString()
        }
    }
}
