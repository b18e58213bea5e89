package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.GiftMsgJson
import com.global.base.json.live.MsgJson
import com.global.base.json.live.VipExchangeRemindJson
import com.global.live.room.utils.LiveAction

/**
 * The room's message list (the bullet screen). Messages are appended at the bottom and the list
 * follows them unless the user has scrolled up. A VIP exchange reminder is drawn by its compose
 * content; every other message by a [LiveMsgView]. A hidden list ([setShow] false) is emptied and
 * takes no messages.
 */
class LiveBulletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    @set:JvmName("setShowValue")
    var isShow = true
        set(value) {
            field = value
            if (!value) clearMsg()
        }

    /** Set in video rooms, where the message rows draw no avatar frame. */
    var isHideAvatarFrame = false

    /** Set in video rooms, where the message rows keep only the core identity tags. */
    var isOnlyCoreIdentityTag = false

    private val msgList = ArrayList<MsgJson>()
    private var onAddMsg: ((MsgJson) -> Unit)? = null
    private val bulletAdapter = BulletAdapter()

    init {
        layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        adapter = bulletAdapter
        itemAnimator = null
    }

    fun setShow(show: Boolean) {
        isShow = show
    }

    /** Called with each message added to this list. */
    fun setOnAddMsg(listener: ((MsgJson) -> Unit)?) {
        onAddMsg = listener
    }

    fun addMsg(msgJson: MsgJson) {
        if (!isShow) return
        // Follow the new message only when the list is already at (or near) its bottom.
        val atBottom = !canScrollVertically(1)
        msgList.add(msgJson)
        bulletAdapter.notifyItemInserted(msgList.size - 1)
        if (msgList.size > MAX_MSG) {
            val drop = msgList.size - MAX_MSG
            repeat(drop) { msgList.removeAt(0) }
            bulletAdapter.notifyItemRangeRemoved(0, drop)
        }
        if (atBottom) scrollToPosition(msgList.size - 1)
        onAddMsg?.invoke(msgJson)
    }

    /** Adds the prompt to follow the host; it stays until [romoveFollowHost] for that host. */
    fun addFollowHost(msgJson: MsgJson) {
        msgJson.type = LiveAction.关注消息
        addMsg(msgJson)
    }

    /** Removes the follow prompts for the host [mid], once the user follows them. */
    fun romoveFollowHost(mid: Long) {
        val iterator = msgList.listIterator()
        var changed = false
        while (iterator.hasNext()) {
            val msg = iterator.next()
            if (msg.type == LiveAction.关注消息 && (msg.follow_member?.id ?: msg.member?.id) == mid) {
                iterator.remove()
                changed = true
            }
        }
        if (changed) bulletAdapter.notifyDataSetChanged()
    }

    /**
     * A combo of the same gift from the same sender updates the last line of that gift in place,
     * so the count grows instead of adding a line per repeat.
     */
    fun giftRepeat(giftMsgJson: GiftMsgJson) {
        for (i in msgList.indices.reversed()) {
            val old = msgList[i].giftMsgJson ?: continue
            if (old.gift_id == giftMsgJson.gift_id && old.member?.id == giftMsgJson.member?.id) {
                msgList[i].giftMsgJson = giftMsgJson
                msgList[i].cnt = giftMsgJson.cnt
                bulletAdapter.notifyItemChanged(i)
                return
            }
        }
    }

    private fun clearMsg() {
        if (msgList.isEmpty()) return
        msgList.clear()
        bulletAdapter.notifyDataSetChanged()
    }

    class MsgHolder(val msgView: LiveMsgView) : ViewHolder(msgView)

    /** A VIP exchange reminder row; [data] is the reminder that its compose content shows. */
    class VipExchangeRemindHolder(val composeView: ComposeView) : ViewHolder(composeView) {
        var data: VipExchangeRemindJson? = null
    }

    private inner class BulletAdapter : Adapter<ViewHolder>() {
        override fun getItemCount() = msgList.size

        override fun getItemViewType(position: Int) =
            if (msgList[position].type == LiveAction.ACTION_VIP_EXCHANGE_REMIND) TYPE_VIP_EXCHANGE else TYPE_MSG

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return if (viewType == TYPE_VIP_EXCHANGE) {
                VipExchangeRemindHolder(ComposeView(parent.context).apply { layoutParams = params })
            } else {
                MsgHolder(LiveMsgView(parent.context).apply { layoutParams = params })
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val msg = msgList[position]
            when (holder) {
                is VipExchangeRemindHolder -> {
                    holder.data = msg.ext as? VipExchangeRemindJson
                    holder.composeView.setContent {
                        LiveBulletViewVipExchangeRemindHolderContent(holder, this@LiveBulletView)
                    }
                }
                is MsgHolder -> holder.msgView.setData(msg)
            }
            holder.itemView.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val MAX_MSG = 200
        private const val TYPE_MSG = 0
        private const val TYPE_VIP_EXCHANGE = 1
    }
}
