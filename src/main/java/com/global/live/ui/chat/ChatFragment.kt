/*
 * Shows the stored private sessions in a refresh list and inserts the room group chat entry into
 * them before they reach the adapter. The store is read again on every resume and on every
 * SessionUpdateEvent. storedSessions reads the database on the io scheduler and delivers on the
 * main thread; SessionSheet calls it too. The fragment is registered with EventBus from
 * onViewCreated to onDestroyView, and a MessageCrumbEvent is passed to RoomGroupChatSessionManager
 * instead of reloading the store.
 */
package com.global.live.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.live.api.live.LiveApi
import com.global.live.app.R
import com.global.live.base.BaseFragment
import com.global.live.base.refresh.BaseLoadLayout
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.push.MsgSyncManager
import com.global.live.push.data.XSession
import com.global.live.push.database.XMessageDB
import com.global.live.push.event.MessageCrumbEvent
import com.global.live.push.event.SessionUpdateEvent
import com.global.live.ui.chat.roomgroup.RoomGroupChatSessionManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.LinkedList

/** The chat tab: the stored private sessions, newest first, with the room group chat entry. */
class ChatFragment : BaseFragment() {
    companion object {
        const val PAGE_TYPE_ALL = 0
        const val PAGE_TYPE_UNION = 1

        /** isMain: shown as the main screen's tab rather than on its own screen. */
        fun newInstance(isMain: Boolean = true): ChatFragment {
            val fragment = ChatFragment()
            fragment.arguments = Bundle().apply { putBoolean("isMain", isMain) }
            return fragment
        }

        /** The stored private sessions, loaded off the main thread and handed back on it. */
        fun storedSessions(): Observable<List<XSession>> =
            Observable.fromCallable { XMessageDB.loadSessions(XSession.MESSAGE_TYPE_NORMAL) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    val liveApi by lazy { LiveApi() }
    var adapter: SessionAdapter? = null
    var appBarView: ViewGroup? = null
    var mCurrentPageType = PAGE_TYPE_ALL
    private var refreshLayout: BaseLoadLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat, container, false)
    }

    /**
     * This is null until onViewCreated assigns refreshLayout.
     */
    override fun isNeedLec(): View? = refreshLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appBarView = view.findViewById(R.id.appbar)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        adapter = SessionAdapter(requireContext())
        refreshLayout?.setAdapter(adapter)
        refreshLayout?.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                // The spinner is closed as soon as the sync is requested, without waiting for it
                // to finish. The rows change only through refresh().
                MsgSyncManager.getInstance().syncSession(1)
                refreshLayout?.finishRefresh()
            }

            override fun onLoadMore() {
                // There is nothing more to load, because refresh() reads the whole store at once.
                refreshLayout?.finishLoadMore()
            }
        })
        // refreshLayout is assigned before this call, so anything the base class does here with
        // isNeedLec gets the layout rather than null.
        super.onViewCreated(view, savedInstanceState)
        // This is paired with the unregister in onDestroyView. EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Pending UI work tied to this view is cancelled before the view is destroyed.
        RoomGroupChatSessionManager.cancelPendingUi(view)
        super.onDestroyView()
    }

    fun refresh() {
        storedSessions()
            .compose(bindUntilEvent())
            .subscribe({ list ->
                val sessions = LinkedList(list)
                // The list is copied into a LinkedList so the entry can be inserted into a mutable
                // list. If the store returns an empty list but the entry is added, the empty view
                // stays hidden.
                RoomGroupChatSessionManager.insertInto(sessions)
                adapter?.setData(sessions)
                // Errors are ignored, so on a failed read the adapter keeps its previous rows.
                if (sessions.isEmpty()) emptyView?.showEmpty() else emptyView?.hideEmpty()
            }, {})
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sessionUpdate(event: SessionUpdateEvent?) {
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun message(event: MessageCrumbEvent?) {
        // A crumb does not reload the store; only the room group entry's sync is scheduled.
        RoomGroupChatSessionManager.scheduleAdapterSync(view, adapter)
    }
}
