/*
 * Shows a family's medals in a paged grid fed by FamilyApi.homepage, with an EmptyView overlay for
 * the loading, empty and error states. Every load goes through getData. BaseLoadLayout's refresh
 * and load-more callbacks call it, and so do the empty view's retry click and onRefresh. On
 * success it replaces or appends adapter data, then settles the load-more footer and the overlay.
 * The offset from each response is kept for the next load-more, while a refresh sends null. A host
 * context that implements LoadingCallback is told when a refresh starts, succeeds or fails, and is
 * asked for data on each resume.
 */
package com.global.live.ui.family

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.global.live.R
import com.global.live.api.family.FamilyApi
import com.global.live.base.BaseFragment
import com.global.live.base.refresh.BaseLoadLayout
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.json.family.FamilHomeDataJson
import com.global.live.ui.family.adapter.FamilyMedalAdapter
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.post.RefreshCallback
import com.global.live.utils.ToastUtil
import com.global.live.widget.EmptyView
import rx.functions.Action1

class FamilyMedalFragment : BaseFragment() {
    /**
     * Read from the arguments in onViewCreated; a missing argument and a null id from newInstance
     * both end up as 0.
     */
    var family_id: Long? = null
    val familyApi = FamilyApi()
    /**
     * Paging cursor from the last response; only load-more requests send it, and a refresh sends
     * null instead.
     */
    var offset: Long? = null
    var adapter: FamilyMedalAdapter? = null
    /**
     * Height forced onto the empty view; values above 0 are also applied in onViewCreated.
     */
    var minHeight = 0
        set(value) {
            field = value
            // The view may not exist yet; onViewCreated applies the height then.
            view?.findViewById<EmptyView>(R.id.empty_view)?.layoutParams?.height = value
            view?.findViewById<EmptyView>(R.id.empty_view)?.requestLayout()
        }

    /**
     * True when the first visible position is below 1, meaning the list sits at its top or shows
     * nothing (-1). False when the list or its layout manager is absent. Needs the view to exist.
     */
    fun isRefresh(): Boolean {
        val layout = view!!.findViewById<BaseLoadLayout>(R.id.refreshLayout)
        val recyclerView = layout?.recyclerView ?: return false
        val layoutManager = recyclerView.layoutManager ?: return false
        return (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() < 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_family_medal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        family_id = arguments?.getLong("family_id", 0L) ?: 0L
        // The item-click lambda is empty, so taps on medals do nothing here.
        adapter = FamilyMedalAdapter(context!!) {}
        view.findViewById<BaseLoadLayout>(R.id.refreshLayout).setAdapter(adapter)
        view.findViewById<BaseLoadLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        view.findViewById<BaseLoadLayout>(R.id.refreshLayout)?.setOnBHRefreshListener(object :
            OnBHRefreshListener {
            override fun onRefresh() {
                getData(true)
            }

            override fun onLoadMore() {
                getData(false)
            }
        })
        view.findViewById<EmptyView>(R.id.empty_view)?.setOnRefreshClick { getData(true) }
        // Runs once, after the first layout pass: the listener removes itself, then pins the
        // RecyclerView to the refresh layout's measured height.
        view.findViewById<BaseLoadLayout>(R.id.refreshLayout).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view.findViewById<BaseLoadLayout>(R.id.refreshLayout).viewTreeObserver
                        .removeGlobalOnLayoutListener(this)
                    view.findViewById<BaseLoadLayout>(R.id.refreshLayout).recyclerView.layoutParams.height =
                        view.findViewById<BaseLoadLayout>(R.id.refreshLayout).measuredHeight
                    view.findViewById<BaseLoadLayout>(R.id.refreshLayout).recyclerView.requestLayout()
                }
            })

        if (minHeight>0){
            view.findViewById<EmptyView>(R.id.empty_view)?.layoutParams?.height=minHeight
            view.findViewById<EmptyView>(R.id.empty_view)?.requestLayout()
        }

        // The list's layout manager must be a non-null GridLayoutManager for this cast.
        val layoutManager = view.findViewById<BaseLoadLayout>(R.id.refreshLayout)?.recyclerView?.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Only the position equal to data.size minus headViewCount gets a span of 2; all
            // others get 1. For example, with 10 items and 1 header, only position 9 takes span 2.
            override fun getSpanSize(position: Int): Int {
                val tmp = adapter?.data?.size ?: 0
                return if (position == tmp - (adapter?.headViewCount ?: 0)){
                    2
                }else{
                    1
                }
            }
        }
    }

    /**
     * With refresh true, loads from the start, replaces the data and scrolls to the top. With
     * false, it appends the page after the saved offset. The loading overlay appears only while
     * the adapter holds no items.
     */
    fun getData(refresh: Boolean) {
        val data = adapter?.data
        if (adapter == null || data == null ||
            data.isEmpty()
        ) {
            view!!.findViewById<NestedScrollView>(R.id.emptyViewScrollView)?.visibility = View.VISIBLE
            view!!.findViewById<EmptyView>(R.id.empty_view)?.showLoading()
        }
        val context = context
        if (refresh && context is LoadingCallback) {
            context.loading()
        }
        familyApi.homepage(family_id, if (refresh) null else offset, 2)
            .mainThread()
            .compose(bindUntilEvent())
            .subscribe(object : Action1<FamilHomeDataJson> {
                override fun call(json: FamilHomeDataJson?) {
                    // Saved before the data changes, so the next load-more continues after this
                    // page; a null response clears it.
                    offset = json?.offset
                    if (refresh) {
                        val context = context
                        if (context is LoadingCallback) {
                            (context as LoadingCallback).setData(json)
                        }
                        view!!.findViewById<BaseLoadLayout>(R.id.refreshLayout).MoveToPosition(0)
                        adapter?.setData(json?.list)
                    } else {
                        adapter?.addData(json?.list)
                    }
                    // Load-more stays open only when the response reports more and the adapter
                    // holds at least 8 items. For example, 5 items with more = true still ends as
                    // no-more-data.
                    if (json?.more == true){
                        if ((adapter?.data?.size ?: 0) >= 8 ){
                            view!!.findViewById<BaseLoadLayout>(R.id.refreshLayout)?.finishLoadMore()
                        }else{
                            finishLoadMoreWithNoMoreData()
                        }
                    }else{
                        finishLoadMoreWithNoMoreData()
                    }
                    // Runs after the data update, so the overlay matches the new item count.
                    showEmpty()
                }
            }, object : Action1<Throwable> {
                // Every failure shows the error state and a toast, but the host callback hears of
                // it only for refreshes.
                override fun call(throwable: Throwable) {
                    showError()
                    ToastUtil.showLENGTH_SHORT(throwable)
                    val context = context
                    if (refresh && context is LoadingCallback) {
                        (context as LoadingCallback).loadError(throwable)
                    }
                }
            })
    }

    /**
     * An empty or missing list shows the no-medals message; otherwise both the scroll container
     * and the empty view are hidden.
     */
    fun showEmpty() {
        if (adapter == null || adapter?.data == null ||
            adapter?.data?.isEmpty() == true
        ) {
            view!!.findViewById<EmptyView>(R.id.empty_view)?.showEmpty(
                getString(R.string.No_medals),
                R.drawable.ic_empty_no_data_notifications
            )
        } else {
            (view!!.findViewById<NestedScrollView>(R.id.emptyViewScrollView)).visibility = View.GONE
            view!!.findViewById<EmptyView>(R.id.empty_view)?.hideEmpty()
        }
    }

    /**
     * Ends the host activity's refresh and marks load-more as failed. The error overlay appears
     * only when the list is empty, so items already loaded stay visible.
     */
    fun showError() {
        (activity as? RefreshCallback)?.finishRefresh()
        view!!.findViewById<BaseLoadLayout>(R.id.refreshLayout)?.finishLoadmoreWithError()
        if (adapter == null || adapter?.data == null || adapter?.data?.isEmpty() == true) {
            view!!.findViewById<EmptyView>(R.id.empty_view)?.showError()
        } else {
            view!!.findViewById<NestedScrollView>(R.id.emptyViewScrollView)?.visibility = View.GONE
            view!!.findViewById<EmptyView>(R.id.empty_view)?.hideEmpty()
        }
    }

    /**
     * The adapter is non-null only once onViewCreated has run, so the host is asked for data on
     * resumes after the view exists.
     */
    override fun onResume() {
        super.onResume()
        val context: Context? = context
        if (adapter != null && context is LoadingCallback) {
            (context as LoadingCallback).getData()
        }
    }

    /**
     * Loads only when the list is empty and emptyView's state is not 1; a list that already has
     * items is left alone.
     */
    fun onRefresh() {
        if (emptyView == null || emptyView!!.state != 1) {
            if (adapter == null || adapter?.data == null ||
                adapter?.data?.isEmpty() == true
            ) {
                getData(true)
            }
        }
    }

    /**
     * Fewer than 4 items leaves the footer text blank, so 3 items show no message, while 4 or more
     * show no_more_data.
     */
    fun finishLoadMoreWithNoMoreData() {
        if ((adapter?.data?.size ?: 0) < 4 ){
            adapter?.no_more_data = ""
        }else{
            adapter?.no_more_data = getString(R.string.no_more_data)
        }
        view!!.findViewById<BaseLoadLayout>(R.id.refreshLayout)?.finishLoadMoreWithNoMoreData()
    }

    companion object {
        /**
         * A null id is stored as 0.
         */
        fun newInstance(family_id: Long?): FamilyMedalFragment {
            val fragment = FamilyMedalFragment()
            val bundle = Bundle()
            bundle.putLong("family_id", family_id ?: 0)
            fragment.arguments = bundle
            return fragment
        }
    }
}
