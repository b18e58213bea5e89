/*
 * Shows the local chat sessions whose other party's uid is in a list passed in through the intent,
 * then marks which of those users are online. `open` puts the uid list and a message type into the
 * intent. The message type chooses which sessions `XMessageDB` loads and which `tab_id` goes into
 * `otherJSON`, which is sent with every no-reply sync request. `refresh` reloads and filters the
 * list. It runs on resume, on empty-view retry and on each `SessionUpdateEvent`. When the list is
 * not empty, it then asks for online status.
 */
package com.global.live.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.api.account.AccountApi
import com.global.live.api.live.LiveApi
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.push.MsgSyncManager
import com.global.live.push.data.XSession
import com.global.live.push.database.XMessageDB
import com.global.live.push.event.SessionUpdateEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.widget.GLAlertDialog
import com.google.common.collect.Lists

import java.io.Serializable
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_no_reply.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NoReplyActivity : BaseActivity() {
    val accountApi by lazy { AccountApi() }

    var liveApi = LiveApi()

    lateinit var adapter: SessionAdapter
    /**
     * Uids of the sessions to keep. When this is null, `refresh` adds nothing, so the empty view
     * is shown.
     */
    var noReplyData: ArrayList<Long>? = null

    /**
     * Extra parameters sent with each `syncNoReplySession` call. `onCreate` sets `tab_id` in it.
     */
    var otherJSON: JSONObject? = null

    /**
     * Passed to `loadSessions` and mapped to `tab_id`.
     */
    var messageType = 1001
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        otherJSON = JSONObject()
        messageType = intent.getIntExtra("messageType", messageType)

        // 1003 gives `tab_id` 2 and 1002 gives 1, and both turn off long-press. Any other value,
        // such as the default 1001, gives 0.
        if (messageType == 1003) {
            otherJSON?.put("tab_id", 2)
            adapter.setLongClickEnable(false)
        } else if (messageType == 1002) {
            otherJSON?.put("tab_id", 1)
            adapter.setLongClickEnable(false)
        } else {
            otherJSON?.put("tab_id", 0)
        }
    }

    override fun initView() {
        noReplyData = intent.getSerializableExtra("noReplyData") as ArrayList<Long>?
        adapter = SessionAdapter(this)
        adapter.setNoReply(true)
        refreshLayout.setAdapter(adapter)
        // Pull-to-refresh only starts a server sync and stops the spinner at once. Rows change
        // only when `refresh` runs later. Load-more just ends, because there is no paging.
        refreshLayout.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                MsgSyncManager.getInstance().syncNoReplySession(1, otherJSON)
                refreshLayout.finishRefresh()
            }

            override fun onLoadMore() {
                refreshLayout.finishLoadMore()
            }
        })

        emptyView?.setOnRefreshClick {
            refresh()
        }

        titleView.setLeftClickListener {
            finish()
        }
        // The right title button opens an info dialog with a confirm button only.
        titleView.setRightClickListener {
            GLAlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(
                    StringProtoUtil.getString("md5_117e7ebbaa64e311edb00ab37d00f19b"),
                    getString(com.global.resource.R.string.Hiya_Illustrate)
                )
                .setConfirm(com.global.resource.R.string.Confirm) {}
                .apply {
                    setCancelVisibility(View.GONE)
                }
                .show()
        }
    }

    override fun isNeedLec(): View? {
        return refreshLayout
    }

    /**
     * Each resume asks the server to sync and also reloads what is already stored locally.
     */
    override fun onResume() {
        super.onResume()
        MsgSyncManager.getInstance().syncNoReplySession(1, otherJSON)
        refresh()
    }

    override fun getLayoutResId(): Int = R.layout.activity_no_reply

    fun refresh() {
        // The database read runs on the io scheduler, and `bindUntilEvent` ties the stream to the
        // activity lifecycle. Filtering and binding run on the main thread. For example, sessions
        // with uids 5, 7 and 9 and `noReplyData` of 7, 9 and 11 leave 7 and 9, in database order.
        Observable.unsafeCreate(
            Observable.OnSubscribe<List<XSession>> { subscriber ->
                subscriber.onNext(XMessageDB.loadSessions(messageType))
                subscriber.onCompleted()
            }
        ).subscribeOn(Schedulers.io()).compose(bindUntilEvent())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { list ->
                val tempList = list as ArrayList<XSession>
                val resultList = ArrayList<XSession>()
                for (i in tempList.indices) {
                    noReplyData?.let {
                        if (it.contains(tempList[i].x_other?.uid)) {
                            resultList.add(tempList[i])
                        }
                    }
                }
                adapter.data = resultList
                if (adapter.data.isNotEmpty()) {
                    emptyView?.hideEmpty()
                    // Sends the uids of the shown rows in row order.
                    getOnlineMember(adapter.data.map { it?.x_other?.uid } as ArrayList<Long>?)
                } else {
                    emptyView?.showEmpty()
                }
            }
    }

    private fun getOnlineMember(mids: ArrayList<Long>?) {
        // only the first 100 ids are queried
        val ids = if ((mids?.size ?: 0) > 100) mids?.subList(0, 100)
            ?.let { Lists.newArrayList(it) } else mids
        accountApi.getOnlineStatus(ids).mainThread().progressSubscribe { json ->
            adapter.setOnlineList(json?.online_mids)
            adapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sessionUpdate(event: SessionUpdateEvent?) {
        refresh()
    }

    companion object {
        /**
         * `messageType` defaults to 1001. The uid list goes in as a Serializable extra, which
         * `initView` reads back.
         */
        fun open(context: Context, noReplyData: ArrayList<Long>?, messageType: Int = 1001) {
            val intent = Intent(context, NoReplyActivity::class.java)
            intent.putExtra("noReplyData", noReplyData as Serializable?)
            intent.putExtra("messageType", messageType)
            context.startActivity(intent)
        }
    }
}
