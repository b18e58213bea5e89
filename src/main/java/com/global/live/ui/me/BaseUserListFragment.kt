package com.global.live.ui.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.live.api.user.UserApi
import com.global.live.app.R
import com.global.live.base.BaseFragment
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.json.UserMemberDataJson
import com.global.live.json.account.MemberJson
import rx.Observable

/**
 * Base of the pages that list members page by page in the layout's refreshLayout: the subclass
 * gives the adapter (setAdapter), the request of a page (getObservable) and how a page is shown
 * (onSuccess). The first page loads when the view is made; a pull reloads it and reaching the
 * end loads the next one from [offset]. A row tap goes to [onItemClick].
 */
abstract class BaseUserListFragment : BaseFragment() {
    val userApi by lazy { UserApi() }
    var refreshLayout: BaseSmartRefreshLoadLayout? = null
    var onItemClick: ((MemberJson, Int) -> Unit)? = null
    private var mAdapter: HeaderAdapter<MemberJson>? = null
    private var mOffset: Int? = null
    private var mNextcb: String? = null

    val adapter: HeaderAdapter<MemberJson> get() = mAdapter!!

    /** Where the next page starts, as the last page gave it. */
    val offset: Int? get() = mOffset

    /** The next-page cursor of the last page. */
    val nextcb: String? get() = mNextcb

    fun setAdapter(adapter: HeaderAdapter<MemberJson>) {
        mAdapter = adapter
    }

    abstract fun setAdapter()

    abstract fun getLayoutResId(): Int

    abstract fun getObservable(isRefresh: Boolean): Observable<out UserMemberDataJson?>?

    abstract fun onSuccess(datajson: UserMemberDataJson?, isRefresh: Boolean)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshLayout = view.findViewById(R.id.refreshLayout)
        super.onViewCreated(view, savedInstanceState)
        initView()
        getList(true)
    }

    override fun isNeedLec(): View? = refreshLayout

    open fun initView() {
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
