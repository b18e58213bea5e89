/*
 * Keeps the single room group chat entry in the session list, storing the server payload on
 * MsgSyncManager and a merged red tag kind beside it. Data comes in through applyApiData for a
 * full refresh or updateLastMsgFromLongConnection for one pushed message, and clearUnread resets
 * unread state. hasValidEntry gates every list step: createSession builds the entry session,
 * insertInto puts it into a plain list, and syncAdapter adds, refreshes or removes it in a live
 * adapter. scheduleAdapterSync folds rapid calls inside UI_INTERVAL_MS into one delayed
 * syncAdapter run, sharing lastUiTime, uiPending and pendingRunnable with cancelPendingUi.
 */
package com.global.live.ui.chat.roomgroup

import android.os.SystemClock
import android.view.View
import com.global.base.json.live.RoomGroupChatJson
import com.global.base.json.live.RoomGroupChatLastMsgJson
import com.global.live.push.MsgSyncManager
import com.global.live.push.data.XSession
import com.global.live.ui.chat.SessionAdapter
import com.global.live.ui.group.RoomGroupChatUpdateEvent
import com.global.live.ui.live.floatingview.FloatingView
import org.greenrobot.eventbus.EventBus
import java.util.LinkedList

/**
 * 全局唯一的房间群聊入口 session 单例管理器。
 *
 * 数据保存在 MsgSyncManager 的 roomGroupChatJson 中，
 * 提供 [insertInto] / [syncAdapter] 两种集成方式。
 */
object RoomGroupChatSessionManager {

    private const val UI_INTERVAL_MS = 1000L
    private const val LIST_INSERT_INDEX = 0
    private val ITEM_CHANGED_PAYLOAD = Any()

    // ------------------------------------------------------------------
    //  红标状态：null 表示无红标，非空为合并后的红标类型（始终大于 0）
    // ------------------------------------------------------------------

    /** 保存接口数据；有未读时按未读消息类型合并红标，否则清除红标。 */
    @JvmStatic
    fun applyApiData(json: RoomGroupChatJson?) {
        // The payload is stored even when null or entry-less, so hasValidEntry and createSession
        // see the cleared state at once.
        MsgSyncManager.getInstance().roomGroupChatJson = json
        if (json == null || !json.has_entry || json.entry == null) {
            persistedRedTagKind = null
            return
        }
        val entry = json.entry!!
        if (entry.unread_num <= 0) {
            persistedRedTagKind = null
            return
        }
        // A null unread_msg_kind counts as 0 and so clears the tag at the next check.
        val incomingRedKind = entry.unread_msg_kind ?: 0L
        if (incomingRedKind <= 0L) {
            persistedRedTagKind = null
            return
        }
        // The new kind is merged with the kept one rather than replacing it, and a result of 0 or
        // less becomes null, so a non-null kind is always positive.
        val resolved = RoomGroupChatSessionHolder.mergeRedTagPriority(persistedRedTagKind, incomingRedKind)
        persistedRedTagKind = if (resolved > 0L) resolved else null
    }

    /**
     * Does nothing unless an entry exists and has_entry is true; each call adds one to unread_num,
     * and the red tag changes only when the resolver returns a kind, otherwise the old kind stays.
     */
    @JvmStatic
    fun updateLastMsgFromLongConnection(lastMsg: RoomGroupChatLastMsgJson) {
        val entry = MsgSyncManager.getInstance().roomGroupChatJson?.entry ?: return
        if (MsgSyncManager.getInstance().roomGroupChatJson?.has_entry != true) return
        entry.last_msg = lastMsg
        entry.unread_num += 1
        RoomGroupChatSessionHolder.resolveRedTagFromLastMsg(lastMsg)?.let { msgRedKind ->
            val resolved = RoomGroupChatSessionHolder.mergeRedTagPriority(persistedRedTagKind, msgRedKind)
            persistedRedTagKind = if (resolved > 0L) resolved else null
        }
        // Posted after the entry and tag are updated, so subscribers read the new values.
        EventBus.getDefault().post(RoomGroupChatUpdateEvent())
    }

    /**
     * The default roomId of 0 skips the room check, so a click clears whatever room the entry
     * holds.
     */
    fun onEntryClicked() = clearUnread()

    fun clearUnread(roomId: Long = 0) {
        val entry = MsgSyncManager.getInstance().roomGroupChatJson?.entry ?: return
        // With roomId 42 while entry.room_id is 7, the call returns and leaves both unread_num and
        // the tag as they were.
        if (roomId > 0 && entry.room_id != roomId) return
        // 用户已查看消息，清除红标和未读数
        persistedRedTagKind = null
        entry.unread_num = 0
    }

    // ------------------------------------------------------------------
    //  工具方法
    // ------------------------------------------------------------------

    fun hasValidEntry(): Boolean {
        // Also false while the floating view is showing, so the entry is left out or removed from
        // the list then.
        val json = MsgSyncManager.getInstance().roomGroupChatJson
        return json != null && json.has_entry && json.entry != null
                && !FloatingView.get().isShowing
    }

    // ------------------------------------------------------------------
    //  列表集成
    // ------------------------------------------------------------------

    fun createSession(): XSession? {
        if (!hasValidEntry()) return null
        val session = XSession()
        // 1004：房间群聊入口 session 类型
        session.session_type = 1004
        session.roomGroupChatJson = MsgSyncManager.getInstance().roomGroupChatJson
        return session
    }

    /** 在 session 列表的指定位置插入入口 session，位置超出时追加到末尾。 */
    fun insertInto(sessions: LinkedList<XSession>, insertIndex: Int = LIST_INSERT_INDEX) {
        val session = createSession() ?: return
        // The index is clamped to the list size: with 3 sessions and insertIndex 5, the session
        // lands at index 3.
        sessions.add(if (insertIndex > sessions.size) sessions.size else insertIndex, session)
    }

    /** 根据当前状态同步 adapter（增/删/刷）。 */
    fun syncAdapter(adapter: SessionAdapter) {
        val json = MsgSyncManager.getInstance().roomGroupChatJson
        val data = adapter.data ?: return
        // i is the data index of the first 1004 session, or -1 when none exists.
        var i = -1
        for (j in data.indices) {
            if (data[j].session_type == 1004) { i = j; break }
        }

        if (!hasValidEntry()) {
            if (i >= 0) adapter.remove(i)
            return
        }
        if (i >= 0) {
            data[i].roomGroupChatJson = json
            // notifyItemChanged takes an adapter position, which counts header views, so the
            // header count is added to the data index.
            adapter.notifyItemChanged(i + adapter.getHeadViewCount(), ITEM_CHANGED_PAYLOAD)
        } else {
            createSession()?.let { adapter.insert(LIST_INSERT_INDEX, it) }
        }
    }

    // ------------------------------------------------------------------
    //  1 秒防抖
    // ------------------------------------------------------------------

    var persistedRedTagKind: Long? = null
        private set
    /**
     * Starts at 0, so the first scheduleAdapterSync call normally syncs at once.
     */
    private var lastUiTime = 0L
    private var uiPending = false
    private var pendingRunnable: Runnable? = null

    fun scheduleAdapterSync(view: View?, adapter: SessionAdapter?) {
        if (adapter == null) return
        val now = SystemClock.elapsedRealtime()
        // Example: last sync at 10000 ms and a call at 10400 ms gives a delay of 600 ms, so the
        // queued run fires at 11000 ms; a call at 11200 ms syncs at once.
        if (now - lastUiTime >= UI_INTERVAL_MS) {
            lastUiTime = now
            cancelPendingUi(view)
            syncAdapter(adapter)
            return
        }
        // Only one delayed run is queued per window; later calls are dropped, and the queued run
        // uses the adapter from the call that queued it.
        if (!uiPending) {
            uiPending = true
            val runnable = Runnable {
                uiPending = false
                lastUiTime = SystemClock.elapsedRealtime()
                pendingRunnable = null
                syncAdapter(adapter)
            }
            pendingRunnable = runnable
            // With a null view nothing is posted, and uiPending stays true until an immediate run
            // or cancelPendingUi resets it.
            view?.postDelayed(runnable, UI_INTERVAL_MS - (now - lastUiTime))
        }
    }

    fun cancelPendingUi(view: View?) {
        // removeCallbacks only finds the runnable on the view it was posted to; the flags are
        // reset either way.
        pendingRunnable?.let { view?.removeCallbacks(it) }
        pendingRunnable = null
        uiPending = false
    }
}
