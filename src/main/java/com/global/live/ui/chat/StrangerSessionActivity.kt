/*
 * Shows the user's stranger chat sessions, read from the local message database, with
 * pull-to-refresh and a header that can be closed. Each reload goes through refresh(). It reads
 * the database on the io scheduler, passes the list to the adapter on the main thread, and adds or
 * removes the header based on isShowSwitch. A reload runs when the view first lays out, on each
 * resume while logged in, on pull-to-refresh and on every SessionUpdateEvent. The bulk "mark read"
 * action and the adapter's delete flow both post that event, so the list reloads after either one.
 * Every Rx chain is bound to the lifecycle through bindUntilEvent.
 */
package com.global.live.ui.chat

import android.content.Context
import android.content.Intent

import com.global.live.utils.ToastUtil
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.live.LiveApi
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.push.MsgSyncManager
import com.global.live.push.api.ChatSyncService
import com.global.live.push.database.XMessageDB
import com.global.live.push.event.MessageCrumbEvent
import com.global.live.push.event.SessionUpdateEvent
import com.global.live.ui.live.event.ChangeStrangerDisturbEvent
import com.global.live.ui.live.widget.ChatDisturbLayout
import com.global.live.widget.GLAlertDialog
import com.solvevio.network.EmptyData
import com.solvevio.network.HttpEngine2

import kotlinx.android.synthetic.main.activity_stranger_session.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class StrangerSessionActivity : BaseActivity() {


    companion object {
        /**
         * isShowSwitch defaults to false, so callers get no header unless they ask for it.
         */
        fun open(context: Context, isShowSwitch: Boolean = false) {
            val intent = Intent(context, StrangerSessionActivity::class.java)
            intent.putExtra("isShowSwitch", isShowSwitch)
            context.startActivity(intent)
        }
    }

    private val liveApi by lazy {
        LiveApi()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_stranger_session
    }

    /**
     * This adapter is the single list owner. refresh(), onResume and the event handlers all
     * replace or change its data.
     */
    var adapter: StrangerSessionAdapter? = null
    /**
     * This is read on every refresh(). Once it is cleared, by the close button or a shut event,
     * later reloads keep the header removed.
     */
    var isShowSwitch = false
    var chatDisturbLayout: ChatDisturbLayout? = null
    override fun initView() {
        adapter = StrangerSessionAdapter(this)
        MsgSyncManager.getInstance().syncSession(1)
        refreshLayout.setAdapter(adapter)
        refreshLayout.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                MsgSyncManager.getInstance().syncSession(1)
                refresh()
                refreshLayout.finishRefresh()
            }

            // There is no paging. Loading more only ends the spinner.
            override fun onLoadMore() {
                refreshLayout.finishLoadMore()
            }
        })
        // post queues the first load until after initView returns, so isShowSwitch is already read
        // from the intent by the time refresh() checks it.
        refreshLayout.post {
            refresh()
        }
        iv_back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        iv_clean.setOnClickListener {
            GLAlertDialog.Builder(this)
                .setMessage(com.global.resource.R.string.Whether_to_read)
                .setCancel(com.global.resource.R.string.No, null)
                .setConfirm(com.global.resource.R.string.Yes) {
                    cleanUnread()
                }.show()
        }
        liveEvent(
            this,
            "show", "message",
            hashMapOf("page" to "strange")
        )
        isShowSwitch = intent.getBooleanExtra("isShowSwitch", false)
    }


    /**
     * Each stranger session is marked read locally while the request body is built. The body has
     * the form {"data":[{session_id, session_type, msgid}, …]}, so two sessions give two objects.
     * Local state changes before the server call. On success the posted SessionUpdateEvent reaches
     * sessionUpdate, which reloads the list. On failure a toast is shown.
     */
    private fun cleanUnread() {
        Observable.just(true)
            .map {
                val array = JSONArray()
                val list = XMessageDB.loadStrangerSessions()
                for (session in list) {
                    val sessionJson = JSONObject()
                    sessionJson.put("session_id", session.session_id)
                    sessionJson.put("session_type", session.session_type)
                    sessionJson.put("msgid", session.x_last_msg_id)
                    array.put(sessionJson)
                    XMessageDB.readSession(session)
                }
                val result = JSONObject()
                result.put("data", array)
                return@map result
            }
            .flatMap {
                // flatMap makes the network call run only after the whole payload has been built
                // on the io thread.
                HttpEngine2.createAPI(ChatSyncService::class.java).readBulk(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent())
            .subscribe(object : Observer<EmptyData> {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    ToastUtil.showLENGTH_SHORT(e)
                }

                override fun onNext(t: EmptyData?) {
                    EventBus.getDefault().post(SessionUpdateEvent())
                }

            })
    }

    override fun onResume() {
        super.onResume()
        if (AccountManager.getInstance().isLogin) {
            MsgSyncManager.getInstance().syncSession(1)
            refresh()
        } else {
            adapter?.clear()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun message(event: MessageCrumbEvent) {
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeStrangerDisturb(event: ChangeStrangerDisturbEvent) {
        // Only a shut event hides the header. Clearing the flag stops later refreshes from adding
        // it again.
        if (event.isShut) {
            isShowSwitch = false
            adapter?.removeHeaderView(chatDisturbLayout)
        }
    }

    fun refresh() {
        Observable.just(true)
            .map {
                return@map XMessageDB.loadStrangerSessions()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent())
            .subscribe({
                adapter?.setData(it)
                if (isShowSwitch) {
                    // The header view is created once and reused on later refreshes.
                    if (chatDisturbLayout == null) {
                        chatDisturbLayout = ChatDisturbLayout(this, null, 0, 1)
                        // Closing clears the flag and removes the header, then tells the server.
                        // Both the server's result and any error are ignored.
                        chatDisturbLayout?.onClickClose = {
                            isShowSwitch = false
                            adapter?.removeHeaderView(chatDisturbLayout)
                            liveApi.misCloseDisturb(2).subscribe({}, {})
                        }
                    }
                    // The header is removed before it is added, so repeated refreshes never stack
                    // a second copy.
                    adapter?.removeHeaderView(chatDisturbLayout)
                    adapter?.addHeaderView(chatDisturbLayout)
                } else {
                    adapter?.removeHeaderView(chatDisturbLayout)
                }
            }, {})
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sessionUpdate(event: SessionUpdateEvent?) {
        refresh()
    }
}
