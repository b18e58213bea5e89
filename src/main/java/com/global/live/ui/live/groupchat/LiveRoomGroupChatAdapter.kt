/*
 * Backs a RecyclerView of group chat history with one flat list of three item kinds: chat
 * messages, divider lines that show either a time or a fixed text, and a gala activity card.
 * setHistoryList and clearAndInsertSystemMsg replace the whole list, insertHistoryBefore prepends
 * an older page and appendLastMsgs adds new messages at the end, and each one fires the matching
 * RecyclerView notify call. A time divider goes between two messages whose created_at values
 * differ by more than TIME_LINE_INTERVAL_MS. getItemViewType maps each item to a view type,
 * onCreateViewHolder picks a layout and holder for that type, and onBindViewHolder casts the
 * holder back before binding.
 */
package com.global.live.ui.live.groupchat

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.global.base.json.live.GalaActivityInfoJson
import com.global.base.json.live.RoomGroupChatLastMsgJson
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.databinding.RoomChatGroupGiftLayoutBinding
import com.global.live.room.databinding.RoomChatGroupImageLayoutBinding
import com.global.live.room.databinding.RoomChatGroupNotifyLayoutBinding
import com.global.live.room.databinding.RoomChatGroupOpLayoutBinding
import com.global.live.room.databinding.RoomChatGroupOpSelfLayoutBinding
import com.global.live.room.databinding.RoomChatGroupOtherGiftLayoutBinding
import com.global.live.room.databinding.RoomChatGroupOtherImageLayoutBinding
import com.global.live.room.databinding.RoomChatGroupOtherTextLayoutBinding
import com.global.live.room.databinding.RoomChatGroupTextLayoutBinding
import com.global.live.room.databinding.RoomChatGroupTimeLayoutBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.groupchat.holder.BaseRoomChatGroupHolder
import com.global.live.ui.live.groupchat.holder.RoomChatGroupAtHolder
import com.global.live.ui.live.groupchat.holder.RoomChatGroupFollowOnlineHolder
import com.global.live.ui.live.groupchat.holder.RoomChatGroupGiftHolder
import com.global.live.ui.live.groupchat.holder.RoomChatGroupImageHolder
import com.global.live.ui.live.groupchat.holder.RoomChatGroupNotifyHolder
import com.global.live.ui.live.groupchat.holder.RoomChatGroupOpHolder
import com.global.live.ui.live.groupchat.holder.RoomChatGroupOtherAtHolder
import com.global.live.ui.live.groupchat.holder.RoomChatGroupOtherGiftHolder
import com.global.live.ui.live.groupchat.holder.RoomChatGroupOtherImageHolder
import com.global.live.ui.live.groupchat.holder.RoomChatGroupOtherTextHolder
import com.global.live.ui.live.groupchat.holder.RoomChatGroupTextHolder
import com.global.live.ui.live.groupchat.holder.RoomChatGroupTimeHolder

import java.util.LinkedList

import kotlin.math.abs

/**
 * 直播间群聊列表适配器。
 * 混排历史消息与系统时间分隔线。
 */
class LiveRoomGroupChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The row kinds the list can hold, so that messages and the rows between them share one
     * position space with the adapter.
     */
    private sealed interface GroupChatListItem {
        data class Message(val msg: RoomGroupChatLastMsgJson) : GroupChatListItem
        /**
         * A TimeLine with non-null text is shown as that text and its time is ignored; with null
         * text it is shown as the time, and only these time-based dividers count as dividers in
         * insertHistoryBefore.
         */
        data class TimeLine(val time: Long = 0L, val text: String? = null) : GroupChatListItem
        data class GalaOpCard(val gala: GalaActivityInfoJson) : GroupChatListItem
    }

    companion object {
        /**
         * 5 × 60 × 1000 = 300000, compared against the raw difference of two created_at values.
         */
        private const val TIME_LINE_INTERVAL_MS = 5 * 60 * 1000L

        /**
         * Kept apart from the message view types returned by BaseRoomChatGroupHolder.getViewType
         * so that the when in onCreateViewHolder can tell them apart.
         */
        private const val VIEW_TYPE_TIME = 100

        /**
         * OP and OP_SELF build the same holder class from different layouts.
         */
        private const val VIEW_TYPE_OP = 101
        private const val VIEW_TYPE_OP_SELF = 102
    }

    /**
     * Index i in this list is adapter position i; every change to it must be followed by a
     * matching notify call.
     */
    private val mData = LinkedList<GroupChatListItem>()

    /**
     * Read when the notify row is clicked rather than when its holder is made, so it can be set or
     * replaced after holders exist.
     */
    var onOpenLiveRoomClickListener: (() -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // getOrNull keeps a stale or out-of-range position from throwing; such a position is shown
        // as plain other-user text.
        return when (val item = mData.getOrNull(position)) {
            is GroupChatListItem.TimeLine -> VIEW_TYPE_TIME
            is GroupChatListItem.Message -> BaseRoomChatGroupHolder.getViewType(item.msg)
            is GroupChatListItem.GalaOpCard -> {
                // Checked on every call, so if isFangzhu changes, the card gets the other layout
                // only after the adapter is notified again.
                if (RoomInstance.getInstance().isFangzhu())
                    VIEW_TYPE_OP_SELF
                else
                    VIEW_TYPE_OP
            }
            null -> BaseRoomChatGroupHolder.VIEW_TYPE_OTHER_TEXT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every branch inflates with attachToRoot false, because RecyclerView attaches the item
        // view itself.
        val inflater = LayoutInflater.from(parent.context)
        // Message view types 1..10 come from BaseRoomChatGroupHolder.getViewType
        return when (viewType) {
            BaseRoomChatGroupHolder.VIEW_TYPE_SELF_TEXT -> {
                val binding = RoomChatGroupTextLayoutBinding.inflate(inflater, parent, false)
                RoomChatGroupTextHolder(binding)
            }
            BaseRoomChatGroupHolder.VIEW_TYPE_OTHER_TEXT -> {
                val binding = RoomChatGroupOtherTextLayoutBinding.inflate(inflater, parent, false)
                RoomChatGroupOtherTextHolder(binding)
            }
            BaseRoomChatGroupHolder.VIEW_TYPE_SELF_IMAGE -> {
                val binding = RoomChatGroupImageLayoutBinding.inflate(inflater, parent, false)
                RoomChatGroupImageHolder(binding)
            }
            BaseRoomChatGroupHolder.VIEW_TYPE_OTHER_IMAGE -> {
                val binding = RoomChatGroupOtherImageLayoutBinding.inflate(inflater, parent, false)
                RoomChatGroupOtherImageHolder(binding)
            }
            // The at-mention holders reuse the plain text layouts, and the follow-online holder
            // reuses the other-user text layout; only the holder class differs.
            BaseRoomChatGroupHolder.VIEW_TYPE_SELF_AT -> {
                val binding = RoomChatGroupTextLayoutBinding.inflate(inflater, parent, false)
                RoomChatGroupAtHolder(binding)
            }
            BaseRoomChatGroupHolder.VIEW_TYPE_OTHER_AT -> {
                val binding = RoomChatGroupOtherTextLayoutBinding.inflate(inflater, parent, false)
                RoomChatGroupOtherAtHolder(binding)
            }
            BaseRoomChatGroupHolder.VIEW_TYPE_FOLLOW_ONLINE -> {
                val binding = RoomChatGroupOtherTextLayoutBinding.inflate(inflater, parent, false)
                RoomChatGroupFollowOnlineHolder(binding)
            }
            BaseRoomChatGroupHolder.VIEW_TYPE_SELF_GIFT -> {
                val binding = RoomChatGroupGiftLayoutBinding.inflate(inflater, parent, false)
                RoomChatGroupGiftHolder(binding)
            }
            BaseRoomChatGroupHolder.VIEW_TYPE_OTHER_GIFT -> {
                val binding = RoomChatGroupOtherGiftLayoutBinding.inflate(inflater, parent, false)
                RoomChatGroupOtherGiftHolder(binding)
            }
            BaseRoomChatGroupHolder.VIEW_TYPE_NOTIFY -> {
                val binding = RoomChatGroupNotifyLayoutBinding.inflate(inflater, parent, false)
                RoomChatGroupNotifyHolder(binding) { onOpenLiveRoomClickListener?.invoke() }
            }
            VIEW_TYPE_TIME -> {
                val binding = RoomChatGroupTimeLayoutBinding.inflate(inflater, parent, false)
                RoomChatGroupTimeHolder(binding)
            }
            VIEW_TYPE_OP -> {
                val binding = RoomChatGroupOpLayoutBinding.inflate(inflater, parent, false)
                RoomChatGroupOpHolder(binding)
            }
            VIEW_TYPE_OP_SELF -> {
                val binding = RoomChatGroupOpSelfLayoutBinding.inflate(inflater, parent, false)
                RoomChatGroupOpHolder(binding)
            }
            else -> {
                // Any view type not listed here falls back to the other-user text row instead of
                // throwing.
                val binding = RoomChatGroupOtherTextLayoutBinding.inflate(inflater, parent, false)
                RoomChatGroupOtherTextHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch checks the holder type before binding, so a holder that does not match the
        // item is left unbound without a crash.
        when (val item = mData.getOrNull(position)) {
            is GroupChatListItem.TimeLine -> {
                if (holder is RoomChatGroupTimeHolder) {
                    val text = item.text
                    if (text != null) {
                        holder.bindText(text)
                    } else {
                        holder.bindTime(item.time)
                    }
                }
            }
            is GroupChatListItem.Message -> {
                (holder as? BaseRoomChatGroupHolder)?.bind(item.msg)
            }
            is GroupChatListItem.GalaOpCard -> {
                (holder as? RoomChatGroupOpHolder)?.bindGala(item.gala)
            }
            // An index outside mData binds nothing.
            null -> {}
        }
    }

    override fun getItemCount(): Int = mData.size

    fun setHistoryList(list: List<RoomGroupChatLastMsgJson>?) {
        // Order: history messages with their dividers, then the gala card if there is one, then a
        // closing text divider. Because that divider is last, the first message added later by
        // appendLastMsgs finds no Message at the tail and gets no time divider.
        mData.clear()
        if (list != null) {
            mData.addAll(buildDisplayItems(list))
        }
        appendEnterOpCards()
        mData.add(
            GroupChatListItem.TimeLine(
                0,
                StringProtoUtil.getString("md5_2887c3b9e39b37299fb63965f6bea1c3")
            )
        )
        // A full refresh is used because the old and new contents may share nothing.
        notifyDataSetChanged()
    }

    private fun appendEnterOpCards() {
        // Adds at most one card, and only when RoomInstance has gala_activity_info at the time of
        // the call.
        RoomInstance.getInstance().gala_activity_info?.let {
            mData.add(GroupChatListItem.GalaOpCard(it))
        }
    }

    fun clearAndInsertSystemMsg(text: String) {
        mData.clear()
        // Leaves one text row, so the next appendLastMsgs sees currentSize 1 and adds no time
        // divider before its first message.
        mData.add(GroupChatListItem.TimeLine(0, text))
        notifyDataSetChanged()
    }

    /**
     * 向顶部插入历史消息。
     * @return 插入的条目数（含时间分隔线）
     */
    fun insertHistoryBefore(list: List<RoomGroupChatLastMsgJson>?): Int {
        if (list.isNullOrEmpty()) return 0
        // The existing first message; a divider may be needed between it and the newest message of
        // the older page.
        val firstMessageItem = mData.firstOrNull { it is GroupChatListItem.Message } as? GroupChatListItem.Message
        // Starting at 0 means the first message of the batch gets a time divider whenever its
        // created_at is more than 300000.
        var lastTime = 0L
        val pendingItems = ArrayList<GroupChatListItem>(list.size * 2 + 1)
        for (msg in list) {
            insertTimeLine(lastTime, msg.created_at)?.let { pendingItems.add(it) }
            pendingItems.add(GroupChatListItem.Message(msg))
            lastTime = msg.created_at
        }
        firstMessageItem?.let {
            // indexOf finds the first equal item, which is this one, since firstOrNull also
            // returns the first match. At index 0, getOrNull(-1) gives null, and null counts as
            // "no time divider before it".
            val prev = mData.getOrNull(mData.indexOf(it) - 1)
            // A bridge divider is added only if a time divider does not already sit right before
            // the old first message; a text divider does not count.
            if (prev !is GroupChatListItem.TimeLine || prev.text != null) {
                insertTimeLine(lastTime, it.msg.created_at)?.let { line -> pendingItems.add(line) }
            }
        }
        if (pendingItems.isEmpty()) return 0
        mData.addAll(0, pendingItems)
        notifyItemRangeInserted(0, pendingItems.size)
        // The count includes dividers, so a caller can shift any position it holds by this amount.
        return pendingItems.size
    }

    /**
     * 根据未读数定位列表中的第一条未读位置。
     * 原理：从后往前数 unreadCount 条消息，其中最早的一条即第一条未读；
     * 未读数超过已加载消息数时返回第一条消息的位置。
     * 返回 -1 表示 unreadCount <= 0 或列表中没有消息。
     */
    fun findFirstUnreadPositionByCount(unreadCount: Int): Int {
        if (unreadCount <= 0) return -1
        val messageCount = mData.count { it is GroupChatListItem.Message }
        // Example: 10 loaded messages with unreadCount 3 gives target 7, the 8th message. With
        // unreadCount 20 the result clamps to 0, the first message.
        val targetMsgIndex = (messageCount - unreadCount).coerceAtLeast(0)
        var msgIdx = 0
        // The return inside forEachIndexed leaves the whole function, because the lambda is
        // inlined.
        mData.forEachIndexed { idx, item ->
            if (item is GroupChatListItem.Message) {
                if (msgIdx == targetMsgIndex) return idx
                msgIdx++
            }
        }
        return -1
    }

    /** 统计从 startIndex 到列表末尾的消息数 */
    fun countMessagesFromIndex(startIndex: Int): Int {
        // An out-of-range start gives 0 instead of throwing.
        if (startIndex < 0 || startIndex >= mData.size) return 0
        var count = 0
        for (i in startIndex until mData.size) {
            // Only messages are counted; dividers and the gala card in the range are skipped.
            if (mData[i] is GroupChatListItem.Message) count++
        }
        return count
    }

    fun appendLastMsgs(lastMsgs: List<RoomGroupChatLastMsgJson>) {
        if (lastMsgs.isEmpty()) return
        // Each message's items are added before the next one is built, so every new message is
        // compared with the message just appended, not with the list as it was before the call.
        val startIndex = mData.size
        lastMsgs.forEach { msg ->
            mData.addAll(buildAppendItems(mData.size, msg))
        }
        // Each message adds one or two rows, so this can be more than lastMsgs.size.
        val insertedCount = mData.size - startIndex
        if (insertedCount > 0) {
            notifyItemRangeInserted(startIndex, insertedCount)
        }
    }

    private fun buildDisplayItems(list: List<RoomGroupChatLastMsgJson>): List<GroupChatListItem> {
        // The capacity covers the worst case of one divider for every message.
        val items = ArrayList<GroupChatListItem>(list.size * 2)
        var lastTime = 0L
        // The list is assumed to be in time order; abs in insertTimeLine still adds a divider when
        // times go backwards by more than the interval.
        list.forEach { msg ->
            insertTimeLine(lastTime, msg.created_at)?.let { items.add(it) }
            items.add(GroupChatListItem.Message(msg))
            lastTime = msg.created_at
        }
        return items
    }

    private fun buildAppendItems(
        currentSize: Int,
        newMsg: RoomGroupChatLastMsgJson
    ): List<GroupChatListItem> {
        val items = ArrayList<GroupChatListItem>(2)
        // With 0 or 1 rows there is no previous message to compare with, so no divider is added.
        if (currentSize > 1) {
            // Only the very last row is checked. If it is a divider or the gala card, no time
            // divider is added, even when there are messages earlier in the list.
            val lastMessageItem = mData.lastOrNull() as? GroupChatListItem.Message
            lastMessageItem?.let {
                insertTimeLine(it.msg.created_at, newMsg.created_at)?.let { line -> items.add(line) }
            }
        }
        items.add(GroupChatListItem.Message(newMsg))
        return items
    }

    private fun insertTimeLine(lastTime: Long, currentTime: Long): GroupChatListItem.TimeLine? {
        // Example: lastTime 1000 and currentTime 302001 differ by 301001, which is more than
        // 300000, so a divider carrying 302001 is returned. A difference of exactly 300000 gives
        // null.
        return if (abs(currentTime - lastTime) > TIME_LINE_INTERVAL_MS) {
            GroupChatListItem.TimeLine(currentTime, null)
        } else {
            null
        }
    }
}
