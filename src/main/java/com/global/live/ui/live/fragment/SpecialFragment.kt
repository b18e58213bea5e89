/*
 * Loads a paged list of relation cards from the live API into a SpecialAdapter inside a
 * pull-to-refresh layout, and routes card taps by card type. When a member is passed in the
 * arguments, taps act straight away through EquipSendUtils on that member. Otherwise they first
 * make a request and then open a follow screen or a relationship-dissolution screen. getData keeps
 * an offset cursor between pages: a refresh sends null and a load-more sends the last offset.
 * Loading, empty and error states go through the base class's empty view, and a tab-show analytics
 * event is logged when the tab is visible.
 */
package com.global.live.ui.live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.account.MemberJson
import com.global.base.json.live.RelationCardsJson
import com.global.live.analytics.liveEvent
import com.global.live.api.live.LiveApi
import com.global.live.api.user.UserApi
import com.global.live.app.R
import com.global.live.base.BaseFragment
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.ui.live.adapter.SpecialAdapter
import com.global.live.ui.me.DissolutionOfRelationshipActivity
import com.global.live.ui.me.SendFollowActivity
import com.global.live.utils.EquipSendUtils

class SpecialFragment:BaseFragment() {
    companion object{
        const val INTENT_MEMBER_JSON = "memberJson"
        /**
         * The from value and the optional member are stored in the arguments and read back in
         * onViewCreated, so a fragment built any other way has null from and member.
         */
        fun newInstance(from: String,member: MemberJson? = null): SpecialFragment {
            val fragment= SpecialFragment()
            val bundle = Bundle()
            bundle.putString("from",from)
            bundle.putParcelable(INTENT_MEMBER_JSON,member)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val liveApi: LiveApi by lazy { LiveApi() }
    private val userApi: UserApi by lazy { UserApi() }

    var from: String? = null
    var adapter: SpecialAdapter? = null
    var member: MemberJson? = null
    /**
     * Paging cursor taken from the last successful response; only load-more sends it, and each
     * response replaces it.
     */
    var offset: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_store, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        from = arguments?.getString("from", "")
        member = arguments?.getParcelable(INTENT_MEMBER_JSON)
        // Card click handler that switches on the card type. With a member, types 10, 20 and 30
        // equip-send to that member, 102 rebuilds a relation and 101 breaks one up. Other types do
        // nothing.
        adapter = SpecialAdapter(requireActivity()) {
            if (member  != null){
                when(it.type){
                    10, 20, 30->{
                        EquipSendUtils.equipSend(requireActivity(), member!!, it)
                    }
                    102->{
                        EquipSendUtils.rebuildRelation(requireActivity(), member!!, it)
                    }
                    101->{
                        EquipSendUtils.breakupRelation(requireActivity(), member!!, it)
                    }
                    100 -> {
                        EquipSendUtils.incRelationCntLimit(requireActivity(), it)
                    }
                }

            }else{
                // Without a member, 102 and 101 first load a rebuild list (1) or a break-up list
                // (0) through getMemberData. Types 10, 20 and 30 go through relationshipHelper.
                // Type 100 acts the same in both branches.
                when(it.type){
                    10, 20, 30 -> {
                        relationshipHelper(it)
                    }
                    102 -> {
                        getMemberData(it, 1)
                    }
                    101 -> {
                        getMemberData(it, 0)
                    }
                    100 -> {
                        EquipSendUtils.incRelationCntLimit(requireActivity(), it)
                    }
                    else -> {
                        //无处理
                    }
                }
            }

        }
        requireView().findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout).setAdapter(adapter)
        requireView().findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout)?.let {
            it.setEnableRefresh(true)
            it.setOnBHRefreshListener(object : OnBHRefreshListener {
                override fun onRefresh() {
                    getData(true)
                }

                override fun onLoadMore() {
                    getData(false)
                }
            })
        }

        getEmptyView()?.setOnRefreshClick {
            getData(true)
        }

        // The first load is a refresh. The event fires here only if the tab is already visible;
        // setUserVisibleHint covers a tab that becomes visible later while resumed.
        getData(true)
        if (userVisibleHint && context != null) {
            val map = hashMapOf<String, Any>()
            map["tab"] = "special"
            liveEvent(context!!, "equip_tab_show", "dress_page", map)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed() && context != null) {
            val map = hashMapOf<String, Any>()
            map["tab"] = "special"
            liveEvent(context!!, "equip_tab_show", "dress_page", map)
        }
    }

    fun getData(isRefresh: Boolean) {
        // The loading state shows only while the list has no rows, so a refresh over a filled list
        // keeps the rows on screen.
        if (null == adapter?.data || adapter?.data?.isEmpty() == true) {
            getEmptyView()?.showLoading()
        }
        // For example, a refresh sends a null offset to start over, and a load-more after a page
        // with offset X sends X. The member id is sent when a member was given.
        liveApi.privilegeStoreList(
                from,
                if (isRefresh) null else offset,
            member?.id
        )
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
                // The response may arrive after the view is gone; a missing refresh layout means
                // nothing is updated.
                if (view?.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout)== null) {
                    return@progressSubscribe
                }
                // The whole response is kept on the adapter; a refresh replaces the rows and a
                // load-more appends them.
                adapter?.relationCardsDataJson = it
                offset = it?.offset
                if (isRefresh) {
                    adapter?.setData(it?.relation_cards)
                } else {
                    adapter?.addData(it?.relation_cards)
                }
                showEmpty()
                // Only more == 0 stops paging; any other value, including a null response, leaves
                // load-more enabled.
                if (it?.more == 0) {
                    view?.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout)?.finishLoadMoreWithNoMoreData()
                } else {
                    view?.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout)?.finishLoadMore()
                }

            }, onError = {
                if (view?.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout)== null) {
                    return@progressSubscribe
                }
                showError()
            })


    }

    fun showEmpty() {
        view?.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout)?.finishRefresh()
        // The refresh spinner is stopped first, then the empty placeholder is chosen by whether
        // the adapter has rows.
        if (null == adapter?.data || adapter?.data?.isEmpty() == true) {
            getEmptyView()?.showEmpty()
        } else {
            getEmptyView()?.hideEmpty()
        }
    }

    fun showError() {
        if (view?.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout)== null) {
            return
        }
        view?.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout)?.finishRefresh()
        view?.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout)?.finishLoadmoreWithError()
        // On failure, existing rows stay visible with the placeholder hidden; the error
        // placeholder shows only over an empty list.
        if (null == adapter?.data || adapter?.data?.isEmpty() == true) {
            getEmptyView()?.showError()
        } else {
            getEmptyView()?.hideEmpty()
        }
    }

    override fun isNeedLec(): View? {
        return view?.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshlayout)
    }

    fun getMemberData(relationCardsJson: RelationCardsJson, type: Int) {
        if (null == adapter?.data || adapter?.data?.isEmpty() == true) {
            getEmptyView()?.showLoading()
        }
        // Type 0 requests the break-up list and any other value the rebuild list. The result and
        // the same type are passed to DissolutionOfRelationshipActivity.
        val api = if (type == 0) userApi.getBreakRupelationList(null) else userApi.getRebuildRupelationList(null)
        api.mainThread().compose(bindUntilEvent())
            .progressSubscribe({
                DissolutionOfRelationshipActivity.open(context!!, from, relationCardsJson, type, it)
            }, context)
    }

    fun relationshipHelper(relationCardsJson: RelationCardsJson) {
        // The follow screen opens only after this request succeeds; the response itself is not
        // passed on.
        liveApi.relationshipHelper(relationCardsJson.type, null).mainThread().compose(bindUntilEvent())
            .progressSubscribe({
                SendFollowActivity.open(context!!, from, relationCardsJson)
            }, context)
    }
}
