/*
 * Lists the room's online members in a paged sheet that can be refreshed, and keeps the server's
 * offset cursor between calls. Construction sets the dialog to 70% of the screen height, connects
 * pull-to-refresh and load-more to load, and starts the first load. load clears the cursor on a
 * refresh and asks for a page for the current roomId. It then replaces or appends the adapter's
 * rows and updates the refresh layout and empty view from the reply.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import com.global.base.ext.mainThread
import com.global.live.api.room.RoomApi
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.adapter.RoomOnlineAdapter
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The Ludo game's invite sheet: the room's online members page by page. With inviteOnline each
 * row other than one's own carries RoomOnlineAdapter's game invite button, which invites into the
 * round kept in RoomViewInstance.gameInfo.
 */
class LiveBottomLudoInviteSheet(activity: Activity, inviteOnline: Boolean) : BaseBottomSheet(activity) {
    private val roomApi by lazy { RoomApi() }
    private val adapter = RoomOnlineAdapter(activity, needGameInvite = inviteOnline)
    /**
     * Cursor passed back to liveOnlineUserList. Null asks for the first page, and each successful
     * reply replaces it.
     */
    private var offset: String? = null

    private val refreshLayout get() = findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout)

    override fun getLayoutResId(): Int = R.layout.sheet_ludo_invite

    override fun isNeedLec(): View? = findViewById(R.id.refreshLayout)

    init {
        // For example, a screen height of 2000 px gives a sheet 1400 px tall.
        mSheetDialog?.let { it.layoutParams.height = (UIUtils.getScreenHeight() * 0.7f).toInt() }
        refreshLayout.setAdapter(adapter)
        refreshLayout.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                load(true)
            }

            override fun onLoadMore() {
                load(false)
            }
        })
        emptyView?.setOnRefreshClick { load(true) }
        load(true)
    }

    private fun load(isRefresh: Boolean) {
        if (isRefresh) offset = null
        // The loading state shows only when no rows are on screen, so loading another page keeps
        // the current list visible.
        if (adapter.data.isEmpty()) emptyView?.showLoading()
        roomApi.liveOnlineUserList(RoomInstance.getInstance().roomId, offset).mainThread()
            .compose(bindUntilEvent())
            .subscribe({ json ->
                offset = json.offset
                val list = json.list.orEmpty()
                if (isRefresh) adapter.setData(list) else adapter.addData(list)
                refreshLayout.finishRefresh()
                // more == 1 means another page exists. Any other value ends load-more with no more
                // data.
                if (json.more == 1) refreshLayout.finishLoadMore() else refreshLayout.finishLoadMoreWithNoMoreData()
                if (adapter.data.isEmpty()) emptyView?.showEmpty() else emptyView?.hideEmpty()
            }, {
                ToastUtil.showLENGTH_LONG(it)
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadmoreWithError()
                // On failure, rows already shown stay and the empty view is hidden. The error
                // state appears only when nothing is listed.
                if (adapter.data.isEmpty()) emptyView?.showError() else emptyView?.hideEmpty()
            })
    }
}
