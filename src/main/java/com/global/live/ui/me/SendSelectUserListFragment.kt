/*
 * Shows a paged list of users for one tab and lets the user pick users through the hosting
 * SendFollowActivity, which holds the selection state. The list is fetched from the account API
 * with a fixed "equip_send" argument. The first page loads with refresh once the tab is visible
 * and still empty, whether that happens at view creation, on a visibility-hint change or on
 * resume. Later pages come from load-more using the stored offset. The response also sets the
 * refresh layout's footer state and switches the empty view between rows, empty, loading and
 * error.
 */
package com.global.live.ui.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.base.ext.mainThread
import com.global.base.json.account.SelectUserItemJson
import com.global.base.json.account.SelectUserListJson
import com.global.live.utils.ToastUtil
import com.global.live.api.account.AccountApi
import com.global.live.app.R
import com.global.live.base.BaseFragment
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.ui.me.adapter.SendSelectUserAdapter
import kotlinx.android.synthetic.main.fragment_send_select_user.refreshLayout

class SendSelectUserListFragment : BaseFragment() {

    private val accountApi: AccountApi by lazy { AccountApi() }
    /**
     * Falls back to 0 when the fragment has no arguments, which happens if it was not built
     * through newInstance.
     */
    private val tabId: Long by lazy { arguments?.getLong(ARG_TAB_ID) ?: 0L }
    private lateinit var adapter: SendSelectUserAdapter
    /**
     * Paging cursor from the last response. It stays null before the first reply, and refresh
     * requests send null instead of it.
     */
    private var offset: Long? = null

    companion object {
        private const val ARG_TAB_ID = "tab_id"

        fun newInstance(tabId: Long): SendSelectUserListFragment {
            return SendSelectUserListFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_TAB_ID, tabId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_send_select_user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
        // Tabs that are not yet visible skip this load and wait for setUserVisibleHint or
        // onResume.
        if (userVisibleHint) {
            getList(isRefresh = true)
        }
    }

    private fun hostActivity(): SendFollowActivity? = activity as? SendFollowActivity

    private fun initList() {
        // Both callbacks go through the host activity. In any other activity, rows read as
        // unselected and toggles do nothing.
        adapter = SendSelectUserAdapter(
            requireContext(),
            { dstId: Long -> hostActivity()?.isUserSelected(dstId) == true },
            { item -> hostActivity()?.onUserToggle(item) }
        )
        refreshLayout?.apply {
            setAdapter(this@SendSelectUserListFragment.adapter)
            // Pull-to-refresh is off and onRefresh is empty, so only load-more requests further
            // pages.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setOnBHRefreshListener(object : OnBHRefreshListener {
                override fun onRefresh() = Unit
                override fun onLoadMore() {
                    getList(false)
                }
            })
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before onViewCreated builds the adapter, hence the isInitialized
        // check. The empty check keeps an already filled tab from reloading.
        if (isVisibleToUser && isResumed && ::adapter.isInitialized && adapter.data.isNullOrEmpty()) {
            getList(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Needs no isInitialized check, since onViewCreated builds the adapter before onResume
        // runs.
        if (userVisibleHint && adapter.data.isNullOrEmpty()) {
            getList(isRefresh = true)
        }
    }

    fun refreshSelectState() {
        if (::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
    }

    private fun getList(isRefresh: Boolean) {
        // The spinner appears only when no rows are shown, so load-more never covers existing
        // rows.
        if (adapter.data.isNullOrEmpty()) {
            emptyView?.showLoading()
        }
        accountApi.getSelectUserList(
            tabId,
            "equip_send",
            if (isRefresh) null else offset
        )
            .mainThread()
            .compose(bindUntilEvent())
            .subscribe({ json: SelectUserListJson? ->
                val list = ArrayList(json?.list ?: arrayListOf<SelectUserItemJson>())
                if (isRefresh) {
                    adapter.setData(list)
                } else {
                    adapter.addData(list)
                }
                offset = json?.offset
                showEmpty()
                // A null response or a missing more flag counts as the last page and stops
                // load-more.
                if (json?.more != true) {
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                } else {
                    refreshLayout?.finishLoadMore()
                }
            }, { e ->
                ToastUtil.showLENGTH_LONG(e)
                refreshLayout?.finishRefresh()
                refreshLayout?.finishLoadmoreWithError()
                // After a failure, rows already loaded stay visible, and the error view appears
                // only when the list is empty.
                if (!adapter.data.isNullOrEmpty()) {
                    emptyView?.hideEmpty()
                } else {
                    emptyView?.showError()
                }
            })
    }

    private fun showEmpty() {
        refreshLayout?.finishRefresh()
        if (!adapter.data.isNullOrEmpty()) {
            emptyView?.hideEmpty()
        } else {
            emptyView?.showEmpty(
                getString(com.global.resource.R.string.empty),
                com.global.resource.R.drawable.ic_empty_no_data_notifications
            )
        }
    }

    override fun isNeedLec(): View? {
        return refreshLayout
    }
}
