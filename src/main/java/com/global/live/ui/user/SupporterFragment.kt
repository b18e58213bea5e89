/*
 * Shows the supporter list for the user id passed in the arguments. It fetches the list with
 * accountApi.secondaryProfile and shows it through a SupporterAdapter inside refreshLayout.
 * Pull-to-refresh, load-more, the empty view's retry, the first visible view creation, onResume
 * and becoming visible all lead to getData. getData ends in showEmpty or showError, and both stop
 * the refresh animation. onRefresh skips loading once the adapter holds data, so later loads
 * happen only through an explicit refresh or retry.
 */
package com.global.live.ui.user

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.global.live.ui.live.ext.dp
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.utils.ColorUtils
import com.global.live.api.account.AccountApi
import com.global.live.app.R
import com.global.live.base.BaseFragment
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.ui.user.adapter.SupporterAdapter
import com.global.live.widget.EmptyView
import kotlinx.android.synthetic.main.fragment_supporter.*

class SupporterFragment : BaseFragment() {
    private val accountApi by lazy { AccountApi() }

    var mUid: Long? = null

    var adapter: SupporterAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_supporter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no "uid" argument this becomes 0, the same value newInstance stores for a null id.
        mUid = arguments?.getLong("uid", 0L)
        // Tapping a row opens that member's details, using 0 when the member is null.
        adapter = SupporterAdapter(context) { _, item ->
            UserDetails2Activity.open(requireContext(), item.member?.id ?: 0L, 27)
        }

        refreshLayout.background = GradientDrawable().apply {
            setColor(ColorUtils.parseColor("#FFFFFF"))
            cornerRadius = 12.dp
        }

        refreshLayout.setAdapter(adapter)
        // Load-more is off, and even if it fired, onLoadMore reloads the whole list rather than
        // appending.
        refreshLayout.setEnableLoadMore(false)

        refreshLayout?.setOnBHRefreshListener(object : OnBHRefreshListener { //页面刷新监听
            override fun onRefresh() {
                getData()
            }

            override fun onLoadMore() {
                getData()
            }
        })

        emptyView?.setOnRefreshClick { getData() }

        // A fragment that is not yet visible loads later, through setUserVisibleHint or onResume.
        if (userVisibleHint) {
            getData()
        }
    }

    fun getData() {
        // The loading indicator appears only when nothing is shown yet, so a pull-to-refresh keeps
        // the current rows on screen.
        if (adapter == null || adapter?.data.isNullOrEmpty()) emptyView?.showLoading()
        // On success the adapter's data is replaced by gift_from_top_list, which may be null and
        // then counts as empty.
        accountApi.secondaryProfile(mUid, 2)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe(onNext = {
                adapter.apply { this?.data = it?.gift_from_top_list }
                showEmpty()
            }, onError =  {
                showError()
            })
    }

    fun showEmpty() {
        refreshLayout?.finishRefresh()
        if (adapter?.data.isNullOrEmpty()) {
            emptyView?.showEmpty(
                getString(com.global.resource.R.string.No_supporters_yet),
                com.global.resource.R.drawable.ic_empty_no_data_visitors
            )
        } else {
            emptyView?.hideEmpty()
        }
    }

    fun showError() {
        refreshLayout?.finishRefresh()
        if (adapter?.data.isNullOrEmpty()) {
            emptyView?.showError()
        } else {
            emptyView?.hideEmpty()
        }
    }

    override fun onResume() {
        super.onResume()
        // The adapter is set only in onViewCreated, so this skips resumes that happen before the
        // view exists.
        if (adapter != null && context != null)
            onRefresh()
    }

    fun onRefresh() {
        // While the empty view reports state 1, no new request starts.
        if (emptyView?.getState() == 1) return
        if (adapter != null && !adapter?.data.isNullOrEmpty()) return
        getData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Requiring isResumed keeps fragments that are not resumed from loading; onResume covers
        // them later.
        if (isVisibleToUser && isResumed) {
            onRefresh()
        }
    }

    override fun isNeedLec(): View {
        return refreshLayout
    }

    public fun finishLoadMoreWithNoMoreData() {
        refreshLayout?.finishLoadMoreWithNoMoreData()
    }

    companion object {
        public fun newInstance(memberUid: Long?): SupporterFragment {
            val fragment = SupporterFragment()
            val bundle = Bundle()
            bundle.putLong("uid", memberUid ?: 0L)
            fragment.arguments = bundle
            return fragment
        }
    }
}
