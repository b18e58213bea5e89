package com.global.live.ui.me

import android.view.View
import com.global.base.ext.mainThread
import com.global.live.api.user.UserApi
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.json.UserMemberDataJson
import com.global.live.json.account.MemberJson
import com.global.live.utils.ToastUtil
import com.global.live.widget.EmptyView
import rx.Observable

/**
 * Base of the screens that list members page by page in the layout's refreshLayout: the subclass
 * gives the adapter (setAdapter), the request of a page (getObservable) and how a page is shown
 * (onSuccess). A pull reloads from the first page; reaching the end loads the next one from
 * [offset]. The subclass starts the first load.
 */
abstract class BaseUserListActivity : BaseActivity() {
    val userApi by lazy { UserApi() }
    lateinit var adapter: HeaderAdapter<MemberJson>
    var refreshLayout: BaseSmartRefreshLoadLayout? = null
    private var mOffset: Int? = null
    private var mNextcb: String? = null

    /** Where the next page starts, as the last page gave it. */
    val offset: Int? get() = mOffset

    /** The next-page cursor of the last page. */
    val nextcb: String? get() = mNextcb

    fun setOffset(offset: Int?) {
        mOffset = offset
    }

    fun setNextcb(nextcb: String?) {
        mNextcb = nextcb
    }

    abstract fun setAdapter()

    abstract fun getObservable(isRefresh: Boolean): Observable<out UserMemberDataJson?>?

    abstract fun onSuccess(datajson: UserMemberDataJson?, isRefresh: Boolean)

    override fun isNeedLec(): View? = findViewById(R.id.refreshLayout)

    override fun initView() {
        refreshLayout = findViewById(R.id.refreshLayout)
        setAdapter()
        refreshLayout?.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() = getList(true)
            override fun onLoadMore() = getList(false)
        })
        emptyView?.setOnRefreshClick { getList(true) }
    }

    fun getList(isRefresh: Boolean) = loadUserPage(isRefresh, adapter, refreshLayout, emptyView, bindUntilEvent(), { getObservable(isRefresh) }) {
        onSuccess(it, isRefresh)
        showEmpty()
        mOffset = it?.offset
        mNextcb = it?.nextcb
    }

    open fun showEmpty() {
        refreshLayout?.finishRefresh()
        if (adapter.getData().isNullOrEmpty()) {
            emptyView?.showEmpty()
        } else {
            emptyView?.hideEmpty()
        }
    }
}

/**
 * Loads a page of members for BaseUserListActivity and BaseUserListFragment: [page] takes one that
 * came, then the load-more state follows its `more`; a failed one ends refresh and load-more,
 * shows the error on an empty list and is toasted.
 */
internal fun loadUserPage(
    isRefresh: Boolean,
    adapter: HeaderAdapter<MemberJson>,
    refreshLayout: BaseSmartRefreshLoadLayout?,
    emptyView: EmptyView?,
    lifecycle: Observable.Transformer<UserMemberDataJson?, UserMemberDataJson?>,
    request: () -> Observable<out UserMemberDataJson?>?,
    page: (UserMemberDataJson?) -> Unit
) {
    if (isRefresh && adapter.getData().isNullOrEmpty()) {
        emptyView?.showLoading()
    }
    // A page is read as nullable, whichever form the subclass's request gives.
    @Suppress("UNCHECKED_CAST")
    val observable = (request() ?: return) as Observable<UserMemberDataJson?>
    observable.mainThread()
        .compose(lifecycle)
        .subscribe({
            page(it)
            if (it?.more == true) {
                refreshLayout?.finishLoadMore()
            } else {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }, {
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadmoreWithError()
            if (adapter.getData().isNullOrEmpty()) {
                emptyView?.showError()
            }
            ToastUtil.showLENGTH_SHORT(it)
        })
}
