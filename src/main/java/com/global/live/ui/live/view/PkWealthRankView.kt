/*
 * Lists PK wealth rankings page by page in a refresh layout. It loads from videoPkRank when
 * videoSessionId is set, and from pkRank for the current room and type otherwise. getList(true)
 * restarts from the first page, and getList(false) continues from the offset returned by the last
 * response. The view is its own RxLifecycle provider: attaching emits CREATE and detaching emits
 * DESTROY, which ends every request bound through bindUntilEvent. A generation counter drops
 * responses from loads that a later refresh has replaced.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.api.room.RoomApi
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.adapter.PkWealthAdapter
import com.trello.rxlifecycle.LifecycleProvider
import com.trello.rxlifecycle.LifecycleTransformer
import com.trello.rxlifecycle.RxLifecycle
import com.trello.rxlifecycle.android.ActivityEvent
import com.trello.rxlifecycle.android.RxLifecycleAndroid
import kotlinx.android.synthetic.main.layout_pk_wealth_rank.view.*
import rx.Observable
import rx.subjects.BehaviorSubject

class PkWealthRankView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleProvider<ActivityEvent> {

    /**
     * Setting type reloads the first page at once and passes the type on to the adapter.
     */
    var type: Int = 0
        set(value) {
            field = value
            getList(true)
            adapter.setType(field)
        }

    /**
     * This is the cursor from the last successful response, sent with load-more requests. A
     * refresh ignores it and sends null.
     */
    var offset: Int? = null

    // Bumped on every first-page load; responses from an older generation are ignored.
    private var requestGeneration = 0

    var videoSessionId: Long? = null

    val adapter: PkWealthAdapter by lazy {
        PkWealthAdapter(context)
    }

    val roomApi: RoomApi by lazy {
        RoomApi()
    }

    private val lifecycleSubject: BehaviorSubject<ActivityEvent> = BehaviorSubject.create()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pk_wealth_rank, this)
        rankRefreshLayout.setAdapter(adapter)
        rankRefreshLayout.setEnableRefresh(true)
        rankRefreshLayout.setEnableLoadMore(true)
        rankRefreshLayout.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                getList(true)
            }

            override fun onLoadMore() {
                getList(false)
            }
        })
        rankEmptyView?.setOnRefreshClick {
            getList(true)
        }
    }

    fun getList(isRefresh: Boolean) {
        // The loading state shows only when the list is empty, so a refresh over existing rows
        // keeps them visible.
        if (adapter.data.isEmpty()) {
            rankEmptyView?.showLoading()
        }
        // 刷新时从头请求，加载更多时带上当前 offset。
        val requestOffset = if (isRefresh) null else offset
        if (isRefresh) {
            // Only a refresh bumps the generation. For example, a load-more captures generation 1,
            // then a refresh moves it to 2, so the late load-more reply is ignored because 1 != 2.
            requestGeneration++
        }
        val generation = requestGeneration
        val flow = if (videoSessionId != null) {
            roomApi.videoPkRank(videoSessionId, requestOffset)
        } else {
            roomApi.pkRank(RoomInstance.getInstance().roomId, type, requestOffset)
        }

        flow.mainThread().compose(bindUntilEvent()).progressSubscribe({
            if (generation != requestGeneration) {
                return@progressSubscribe
            }
            offset = it?.offset
            if (isRefresh) {
                rankRefreshLayout.MoveToPosition(0)
                adapter.setData(it?.rank)
            } else {
                adapter.addData(it?.rank)
            }
            // Load more stays enabled only when the server reports more and the list holds at
            // least 8 rows. For example, 5 rows with more set to true still end with no more data.
            if (it?.more == true && (adapter.data?.size ?: 0) >= 8) {
                rankRefreshLayout?.finishLoadMore()
                showEmpty()
            } else {
                rankRefreshLayout?.finishLoadMoreWithNoMoreData()
                showEmpty()
            }
        }, false, {
            // Stale failures are ignored as well, so an old error cannot replace a newer page.
            if (generation != requestGeneration) {
                return@progressSubscribe
            }
            showError()
        })
    }

    private fun showEmpty() {
        rankRefreshLayout?.finishRefresh()
        if (adapter.data.isNullOrEmpty()) {
            rankEmptyView?.showEmpty()
        } else {
            rankEmptyView?.hideEmpty()
        }
    }

    private fun showError() {
        rankRefreshLayout?.finishRefresh()
        rankRefreshLayout?.finishLoadmoreWithError()
        // With rows on screen, an error keeps them and hides the empty view. Only an empty list
        // shows the error state, whose refresh click reloads the first page.
        if (adapter.data.isNullOrEmpty()) {
            rankEmptyView?.showError()
        } else {
            rankEmptyView?.hideEmpty()
        }
    }

    fun <T> bindUntilEvent(): LifecycleTransformer<T> {
        return bindUntilEvent(ActivityEvent.DESTROY)
    }

    override fun lifecycle(): rx.Observable<ActivityEvent> {
        return lifecycleSubject.asObservable()
    }

    override fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    override fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleSubject.onNext(ActivityEvent.CREATE)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
    }
}
