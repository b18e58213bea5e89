/*
 * Shows the shop's bubble items in a paged refresh list and lets the user send an item or preview
 * it. newInstance stores the source, buy flag and optional member in the arguments, which
 * onViewCreated reads back before building the adapter with a send callback and a preview
 * callback. getData drives paging through the offset cursor: a refresh replaces the list and the
 * cached shop data, while load-more appends. showEmpty and showError then settle the refresh
 * layout and toggle the empty view. A tab-show analytics event fires from onViewCreated or
 * setUserVisibleHint, whichever sees the fragment visible.
 */
package com.global.live.ui.live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.account.MemberJson
import com.global.base.json.live.LivePrivilegeJson
import com.global.base.json.live.PrivilegeJson
import com.global.base.json.live.ShopDataJson
import com.global.live.analytics.liveEvent
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.app.R
import com.global.live.base.BaseFragment
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.ui.live.adapter.BubbleAdapter
import com.global.live.ui.live.event.ClickShopEvent
import com.global.live.ui.me.SendFollowActivity
import com.global.live.utils.EquipSendUtils
import org.greenrobot.eventbus.EventBus

class BubbleFragment : BaseFragment() {

    companion object {
        const val INTENT_MEMBER_JSON = "memberJson"
        const val INTENT_SHOW_BUY = "isShowBuy"
        /**
         * The member may be null, and a null member is what later makes the send callback go to
         * SendFollowActivity instead of equipping directly.
         */
        fun newInstance(from: String, isShowBuy: Int = 0, member: MemberJson? = null): BubbleFragment {
            val fragment = BubbleFragment()
            val bundle = Bundle()
            bundle.putString("from", from)
            bundle.putInt("isShowBuy", isShowBuy)
            bundle.putParcelable(INTENT_MEMBER_JSON, member)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val liveApi by lazy {
        LiveApi()
    }

    /**
     * Paging cursor taken from the last response; only load-more sends it, and a refresh sends
     * null to start from the first page.
     */
    var offset: String? = null

    var tab_name = "dmk_bubble"

    var isShowBuy = 0
    var member: MemberJson? = null
    var adapter: BubbleAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_props, container, false)
    }

    var from: String? = null
    var shopDataJson: ShopDataJson? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        from = arguments?.getString("from", "")
        member = arguments?.getParcelable(INTENT_MEMBER_JSON)
        isShowBuy = arguments?.getInt(INTENT_SHOW_BUY, 0) ?: 0
        // Send callback: with a member it equips the item for that member; without one it opens
        // SendFollowActivity with the item. Either way it then logs a store_buy event carrying the
        // item's privilege_id.
        adapter = BubbleAdapter(requireActivity(), isShowBuy, { it: PrivilegeJson ->
            if (member != null) {
                EquipSendUtils.equipSend(activity!!, member!!, it, from)
            } else {
                SendFollowActivity.open(context!!, from, it)
            }
            val map = HashMap<String, Any?>()
            map["goods"] = "bubble"
            map["way"] = "send"
            map["privilege_id"] = it.privilege_id
            context!!.liveEvent("store_buy", "hiya_goods", map)
        }) {
            // Preview the tapped item on the shop's member
            val member = shopDataJson?.member
            // The member's live_privilege is replaced by a fresh object, so the preview carries
            // only the tapped item's avatar, vfx and dmk_bubble. Before the first refresh stores
            // shopDataJson, the member is null and the event is posted with null.
            if (member != null) {
                member.live_privilege = LivePrivilegeJson()
            }
            member?.live_privilege?.avatar = it.avatar
            member?.live_privilege?.vfx = it.vfx
            member?.live_privilege?.dmk_bubble = it.dmk_bubble
            EventBus.getDefault().post(ClickShopEvent(member))
        }
        requireView().findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout).setAdapter(adapter)
        requireView().findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout)?.run {
            setEnableRefresh(true)
            setOnBHRefreshListener(object : OnBHRefreshListener {
                override fun onRefresh() {
                    getData(true)
                }

                override fun onLoadMore() {
                    getData(false)
                }
            })
        }

        // Retry from the empty or error view reloads from the first page.
        getEmptyView()?.setOnRefreshClick {
            getData(true)
        }
        getData(true)
        // Logs the tab view when the fragment is already visible at view creation; later
        // visibility changes are logged by setUserVisibleHint.
        if (userVisibleHint && context != null) {
            val map = HashMap<String, Any?>()
            map["tab"] = "bubble"
            context?.liveEvent("equip_tab_show", "dress_page", map)
        }
    }


    fun getData(isRefresh: Boolean) {
        // The loading state appears only while the list is empty, so a load-more on a filled list
        // keeps the items on screen.
        if (adapter?.data.isNullOrEmpty()) {
            getEmptyView()?.showLoading()
        }
        // For example, a refresh requests with a null offset, then a load-more sends the offset
        // saved from that response.
        this.liveApi.liveShopList(from, tab_name, if (isRefresh) null else offset).mainThread().compose(bindUntilEvent()).progressSubscribe({
            if (requireView().findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout) == null) {
                return@progressSubscribe
            }
            offset = it.offset
            if (isRefresh) {
                // Only a refresh updates shopDataJson, so the preview callback always uses the
                // member from the most recent first page.
                shopDataJson = it
                adapter?.setData(it.equipments)
                requireView().findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout).finishRefresh()
            } else {
                adapter?.addData(it.equipments)
            }
            // showEmpty also ends the refresh animation and picks between the list and the empty
            // view.
            showEmpty()

            // The more flag decides whether load-more stays enabled or the layout shows that no
            // more data exists.
            if (it.more) {
                requireView().findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout).finishLoadMore()
            } else {
                requireView().findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout).finishLoadMoreWithNoMoreData()
            }
        }) {
            if (requireView().findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout) == null) {
                return@progressSubscribe
            }
            showError()
        }
    }

    fun showEmpty() {
        requireView().findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout).finishRefresh()
        if (!adapter?.data.isNullOrEmpty()) {
            getEmptyView()?.hideEmpty()
        } else {
            getEmptyView()?.showEmpty()
        }
    }

    fun showError() {
        if (requireView().findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout) == null) {
            return
        }
        requireView().findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout).finishRefresh()
        requireView().findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout).finishLoadmoreWithError()
        // If a failed request leaves earlier items in place, the list stays visible; the error
        // page shows only when there is nothing to display.
        if (!adapter?.data.isNullOrEmpty()) {
            getEmptyView()?.hideEmpty()
        } else {
            getEmptyView()?.showError()
        }
    }

    override fun isNeedLec(): View {
        return requireView().findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The isResumed check keeps this path from logging before the view exists; onViewCreated
        // covers that first showing.
        if (isVisibleToUser && isResumed && context != null) {
            val map = HashMap<String, Any?>()
            map["tab"] = "bubble"
            context?.liveEvent("equip_tab_show", "dress_page", map)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
