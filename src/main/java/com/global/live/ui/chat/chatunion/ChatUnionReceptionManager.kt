/*
 * Shows the union-host reception view inside a ChatFragment by adding a header to the app bar and
 * filling the fragment's adapter with local sessions of type 1003, which get server mission data
 * merged in and are then filtered by the selected tab. showUnionReception first filters with
 * whatever data the header already holds, then requests server data. The response fills the
 * header, adds a no-reply header view to the adapter and filters again. The fragment is held
 * weakly, and each async result is dropped unless the fragment is still on PAGE_TYPE_UNION. Until
 * initUnion has run, the reference is null and every call does nothing.
 */
package com.global.live.ui.chat.chatunion

import android.view.View
import android.view.ViewGroup
import com.global.base.ext.mainThread
import com.global.base.json.live.MissionChatUnionMidDataJson
import com.global.live.ui.live.net.json.MissionMidJson
import com.global.live.push.MsgSyncManager
import com.global.live.push.data.XSession
import com.global.live.push.database.XMessageDB
import com.global.live.ui.chat.ChatFragment
import com.global.live.ui.live.widget.ChatJobNoReplyLayout
import com.global.live.ui.live.widget.ChatUnionReceptionHeaderLayout
import com.global.live.ui.live.utils.LiveConfig
import java.lang.ref.WeakReference
import rx.Observable
import rx.schedulers.Schedulers

class ChatUnionReceptionManager {
    companion object {
        /**
         * True only when chatting_config exists and is_union_host is exactly true; a missing
         * config counts as false.
         */
        val isUnionHost: Boolean
            get() = LiveConfig.getLiveConfig().chatting_config?.is_union_host == true
    }

    private var mChatFragmentRef: WeakReference<ChatFragment>? = null
    private var mChatUnionReceptionHeaderLayout: ChatUnionReceptionHeaderLayout? = null
    private var mChatJobNoReplyLayout: ChatJobNoReplyLayout? = null
    /**
     * True after initUnion, null once the automatic tab choice has run, so the default tab is
     * picked at most once per initUnion call.
     */
    private var mUseDefaultReceptionSelectType: Boolean? = null

    fun initUnion(chatFragment: ChatFragment) {
        mUseDefaultReceptionSelectType = true
        mChatFragmentRef = WeakReference(chatFragment)
    }

    private fun showUnionHeaderView() {
        // The header is created once and added with full width and wrapped height (-1, -2); if the
        // fragment or its appBarView is gone, it stays null and later calls on it are skipped.
        if (null == mChatUnionReceptionHeaderLayout) {
            mChatFragmentRef?.get()?.let { chatFragment ->
                chatFragment.appBarView?.let {
                    mChatUnionReceptionHeaderLayout = ChatUnionReceptionHeaderLayout(it.context)
                    it.addView(mChatUnionReceptionHeaderLayout, ViewGroup.LayoutParams(-1, -2))
                }
            }
        }
        mChatUnionReceptionHeaderLayout?.visibility = View.VISIBLE
    }

    fun showUnionReception() {
        showUnionHeaderView()
        // On the first show the header has no data yet, so this pass only lists sessions without
        // mission fields and without the automatic tab choice.
        chatMissionSessions()
    }

    fun hideUnionReception() {
        mChatUnionReceptionHeaderLayout?.visibility = View.GONE
        mChatJobNoReplyLayout?.let {
            // The layout instance is kept, so the next server response can add it back to the
            // adapter.
            mChatFragmentRef?.get()?.adapter?.removeHeaderView(it)
        }
    }

    private fun chatMissionSessions() {
        filterReceptionSelectData(mChatUnionReceptionHeaderLayout?.mData, mChatUnionReceptionHeaderLayout?.getSelectType())
        requestData()
    }

    private fun requestData() {
        mChatFragmentRef?.get()?.let { chatFragment ->
            chatFragment.liveApi.chatUnionSessions()
                .mainThread()
                .compose(chatFragment.bindUntilEvent())
                .subscribe({ result ->
                    if (chatFragment.mCurrentPageType == ChatFragment.PAGE_TYPE_UNION) {
                        // Errors are swallowed by the empty handler, leaving the current list as
                        // it is.
                        setReceptionMissionData(result)
                    }
                }, {})
        }
    }

    private fun setReceptionMissionData(data: MissionChatUnionMidDataJson?) {
        data?.let {
            mChatUnionReceptionHeaderLayout?.setData(it)
            // Passing true creates the no-reply layout on first use, so this branch runs whenever
            // the fragment still has a context.
            getReceptionNoReplay(true)?.let { layout ->
                mChatFragmentRef?.get()?.adapter?.addHeaderView(layout)
                layout.setItemData(it)
            }
            filterReceptionSelectData(it, mChatUnionReceptionHeaderLayout?.getSelectType())
        }
        // The listener is set only once: selecting a tab filters again with the header's data, and
        // refresh repeats the network request.
        if (null == mChatUnionReceptionHeaderLayout?.mListener) {
            mChatUnionReceptionHeaderLayout?.mListener = object : ChatUnionReceptionHeaderLayout.IListener {
                override fun onTypeSelect(selectData: MissionChatUnionMidDataJson?, selectType: Int) {
                    filterReceptionSelectData(selectData, selectType)
                }

                override fun onRefresh() {
                    requestData()
                }
            }
        }
    }

    /**
     * With the default false this only returns an existing layout, which may be null.
     */
    fun getReceptionNoReplay(needInit: Boolean = false): ChatJobNoReplyLayout? {
        if (needInit) {
            initReceptionNoReplay()
        }
        return mChatJobNoReplyLayout
    }

    private fun initReceptionNoReplay() {
        if (null == mChatJobNoReplyLayout) {
            mChatFragmentRef?.get()?.let { chatFragment ->
                chatFragment.context?.let {
                    // 1003 is the same session type that loadSessionsAsync reads from XMessageDB.
                    mChatJobNoReplyLayout = ChatJobNoReplyLayout(it, type = 1003)
                }
            }
        }
    }

    /**
     * Each call reloads the sessions from the database; a selectType of 0 means all sessions.
     */
    private fun filterReceptionSelectData(data: MissionChatUnionMidDataJson?, selectType: Int? = 0) {
        loadSessionsAsync { sessions ->
            filterReceptionSelectData(sessions, data, selectType)
        }
    }

    private fun loadSessionsAsync(callback: (List<XSession>) -> Unit) {
        mChatFragmentRef?.get()?.let { chatFragment ->
            Observable.just(1003)
                .map {
                    // The database read runs on the io scheduler, and the result is delivered on
                    // the main thread.
                    XMessageDB.loadSessions(it)
                }
                .subscribeOn(Schedulers.io())
                .mainThread()
                .compose(chatFragment.bindUntilEvent())
                .subscribe({ result ->
                    if (chatFragment.mCurrentPageType == ChatFragment.PAGE_TYPE_UNION) {
                        callback.invoke(result)
                    }
                }, {})
        }
    }

    /**
     * 绑定内容到rv上面
     */
    private fun filterReceptionSelectData(sessions: List<XSession>, data: MissionChatUnionMidDataJson?, selectType: Int? = 0) {
        /**
         * 更新任务数据
         */
        val mids: ArrayList<MissionMidJson>? = data?.mids
        // These uids are left out of every tab.
        val noReplyMids: ArrayList<Long>? = data?.no_reply_mids
        if (null != mids) {
            // The session objects are changed in place, and null mission fields become 0; if
            // several mids match one uid, the last one wins.
            for (session in sessions) {
                for (mid in mids) {
                    if (session.x_other?.uid == mid.mid) {
                        session.mission_type = mid.mission_type ?: 0
                        session.select_type = mid.select_type ?: 0
                        session.round = mid.round ?: 0
                        session.max_round = mid.max_round ?: 0
                        session.days = mid.days ?: 0
                        session.coins = mid.coins ?: 0
                        session.show_msg = mid.show_msg
                    }
                }
            }
        }
        /**
         * 3.任务状态筛选
         */
        val selectData: ArrayList<XSession> = ArrayList()
        var currentSelectType = selectType
        // Example: session A has select_type 2 and session B has select_type 1. If B is not in
        // noReplyMids, the loop breaks with tab 1; if B is excluded, tab 0 stays.
        if (mUseDefaultReceptionSelectType == true && null != data) {
            //第一次进来，如果有未完成任务，默认切换进行中，else 切换全部任务
            currentSelectType = 0
            for (session in sessions) {
                if (noReplyMids?.contains(session.x_other?.uid) == true) {
                    continue
                }
                if (session.select_type == 1) {
                    currentSelectType = 1
                    break
                }
            }
            mChatUnionReceptionHeaderLayout?.setSelectType(currentSelectType ?: 0)
            // Clearing the flag means the automatic tab choice runs only on the first filter pass
            // with mission data after initUnion; later passes keep the type the caller passes in.
            mUseDefaultReceptionSelectType = null
        }
        /**
         * 过滤出相应分类的好友
         */
        if (currentSelectType != 0) {
            // A nonzero type keeps only sessions whose select_type equals it.
            for (session in sessions) {
                if (session.select_type == currentSelectType) {
                    if (noReplyMids?.contains(session.x_other?.uid) == true) {
                        continue
                    }
                    selectData.add(session)
                }
            }
        } else {
            // Type 0 keeps every session not in noReplyMids.
            for (session in sessions) {
                if (noReplyMids?.contains(session.x_other?.uid) == true) {
                    continue
                }
                selectData.add(session)
            }
        }
        /**
         * 4.置顶数据
         */
        MsgSyncManager.getInstance().topMids?.let {
            // Pinned sessions are taken out and moved to the front, keeping the order they had in
            // selectData.
            if (it.size > 0) {
                val topSessions: ArrayList<XSession> = ArrayList()
                val iterator = selectData.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (MsgSyncManager.getInstance().topMids.contains(next.x_other?.uid)) {
                        topSessions.add(next)
                        iterator.remove()
                    }
                    // The loop stops once every pinned uid is found. Example: two topMids found at
                    // positions 3 and 5 end the scan after position 5.
                    if (MsgSyncManager.getInstance().topMids.size == topSessions.size) {
                        break
                    }
                }
                selectData.addAll(0, topSessions)
            }
        }
        /**
         * 更新数据源
         */
        mChatFragmentRef?.get()?.adapter?.setData(selectData)
    }
}
