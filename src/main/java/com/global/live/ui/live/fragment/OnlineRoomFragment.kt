package com.global.live.ui.live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.base.ext.mainThread
import com.global.live.api.room.RoomApi
import com.global.live.base.BaseFragment
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.adapter.RoomOnlineAdapter
import com.global.live.ui.live.net.json.RoomOnlineDataJson

/**
 * A page of the room's online sheet: members loaded page by page from
 * RoomApi.liveOnlineUserList. Each load hands (aristocracy_cnt, member_cnt) to [setFlushData]'s
 * callback, which titles the tabs.
 */
abstract class OnlineListFragment : BaseFragment() {
    private var flushData: ((vipCount: Int, onlineCount: Int) -> Unit)? = null
    private val roomApi by lazy { RoomApi() }
    private var offset: String? = null
    private lateinit var refreshLayout: BaseSmartRefreshLoadLayout
    private lateinit var adapter: RoomOnlineAdapter

    /** Rows as in the newer online sheet (RoomOnline2Sheet). */
    protected open val isOnlineSheet2 = false

    fun setFlushData(listener: (vipCount: Int, onlineCount: Int) -> Unit) {
        flushData = listener
    }

    /** The members this page shows out of a reply. */
    protected abstract fun members(json: RoomOnlineDataJson): List<com.global.base.json.live.MemberDataJson>?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        refreshLayout = BaseSmartRefreshLoadLayout(requireContext())
        return refreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // pos is the mic seat an invite from this list goes to (-1: none).
        adapter = RoomOnlineAdapter(requireContext(), arguments?.getInt("pos", -1) ?: -1, isOnlineSheet2 = isOnlineSheet2)
        refreshLayout.setAdapter(adapter)
        refreshLayout.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                load(true)
            }

            override fun onLoadMore() {
                load(false)
            }
        })
        load(true)
    }

    private fun load(isRefresh: Boolean) {
        if (isRefresh) offset = null
        roomApi.liveOnlineUserList(RoomInstance.getInstance().roomId, offset).mainThread()
            .compose(bindUntilEvent())
            .subscribe({ json ->
                offset = json.offset
                val list = members(json).orEmpty()
                if (isRefresh) adapter.setData(list) else adapter.addData(list)
                refreshLayout.finishRefresh()
                if (json.more == 1) refreshLayout.finishLoadMore() else refreshLayout.finishLoadMoreWithNoMoreData()
                flushData?.invoke(json.aristocracy_cnt, json.member_cnt)
            }, {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            })
    }
}

/** Hands the page the mic seat [pos] (null: none). */
internal fun <F : OnlineListFragment> F.withPos(pos: Int?): F = apply {
    arguments = Bundle().apply { putInt("pos", pos ?: -1) }
}

/** The room's online members (list). */
open class OnlineRoomFragment : OnlineListFragment() {
    companion object {
        fun newInstance(pos: Int?): OnlineRoomFragment = OnlineRoomFragment().withPos(pos)
    }

    override fun members(json: RoomOnlineDataJson) = json.list
}

/** The room's nobles (aristocracy_list), for the VIP tab. */
open class OnlineVipFragment : OnlineListFragment() {
    companion object {
        fun newInstance(pos: Int?): OnlineVipFragment = OnlineVipFragment().withPos(pos)
    }

    override fun members(json: RoomOnlineDataJson) = json.aristocracy_list
}
