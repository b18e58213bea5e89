/*
 * Shows a bottom sheet that lists room members from RoomApi.greedyInviteList, loaded page by page
 * with pull-to-refresh and load-more, plus a search by user id that replaces the list with one
 * unpaged result. The init block wires the search box, refresh layout and empty view, then starts
 * the first load. getData and getSearchData share the offset and the adapter. Both update the
 * member count and the remaining-invite tip from every response. isSearch blocks a second search
 * while one is running, and dismissing the sheet hides the keyboard.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatTextView
import com.global.base.ext.mainThread
import com.global.base.json.live.GreedyInviteListJson
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.api.room.RoomApi
import com.global.live.base.refresh.BaseSmartRefreshLayout
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.adapter.GreedyInviteAdapter
import com.global.live.widget.CleanableEditText
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.solvevio.util.AndroidPlatformUtil
import rx.Observable

class GreedyInviteSheet(activity: Activity) : BaseBottomSheet(activity),
    View.OnClickListener {

    /**
     * Set from the start of getSearchData until its response or error arrives; the key and click
     * handlers ignore search input while it is true.
     */
    private var isSearch = false

    /**
     * Paging cursor sent to greedyInviteList. It is reset to 0 on refresh and before a search, and
     * replaced by the response offset after each getData page; search responses leave it
     * unchanged.
     */
    private var offset: Int? = null

    private val roomApi: RoomApi by lazy { RoomApi() }

    private var adapter: GreedyInviteAdapter? = null

    init {
        // Fixes the sheet at 70% of the screen height, e.g. a 2000 px screen gives 1400 px.
        mSheetDialog?.layoutParams?.height = (UIUtils.getScreenHeight() * 0.7f).toInt()

        val tvMember = findViewById<AppCompatTextView>(R.id.tv_member)
        tvMember.text = resources.getString(com.global.live.room.R.string.Member) + ":"

        val etSearch = findViewById<CleanableEditText>(R.id.et_search)
        etSearch.hint = etSearch.resources.getString(com.global.live.room.R.string.user_id)
        // While a search is running this returns true, so every key, typed characters included, is
        // consumed; Enter or Search starts a search, and other keys pass through.
        etSearch.setOnKeyListener { _, keyCode, _ ->
            if (isSearch) return@setOnKeyListener true
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_SEARCH -> {
                    clickSearch()
                    return@setOnKeyListener true
                }
                else -> {
                    return@setOnKeyListener false
                }
            }
        }

        val tvSearch = findViewById<AppCompatTextView>(R.id.tv_search)
        tvSearch.setOnClickListener {
            if (isSearch) return@setOnClickListener
            clickSearch()
        }

        adapter = GreedyInviteAdapter(activity)
        refreshLayout.setAdapter(adapter)
        refreshLayout?.run {
            setEnableLoadMore(true)
            setNeedOnlyFooterView(true)
            finishRefresh()
            setOnBHRefreshListener(object : OnBHRefreshListener {
                override fun onRefresh() {
                    getData(true)
                }

                override fun onLoadMore() {
                    getData(false)
                }
            })
        }
        emptyView?.setOnRefreshClick { getData(true) }

        getData(true)
        // Lets the adapter push a remaining count into the same tip that each response updates.
        adapter?.updateRemainTime = {
            setRemainInviteCount(it)
        }
    }

    private fun clickSearch() {
        // Non-empty text searches from offset 0; empty text falls back to a full refresh, which
        // restores the paged list.
        if (etSearch.text?.isNotEmpty() == true) {
            offset = 0
            getSearchData(etSearch.text.toString())
        } else {
            getData(true)
        }
        AndroidPlatformUtil.hideSoftInput(mActivity, etSearch)
    }

    private fun getSearchData(searchId: String) {
        isSearch = true

        // Clearing first makes the following isEmpty check true, so the loading state always shows
        // during a search.
        adapter?.clear()

        if (adapter?.data?.isEmpty() == true) emptyView?.showLoading()
        mainThread(roomApi.greedyInviteList(RoomInstance.getInstance().roomId, offset, searchId))
            .compose(bindUntilEvent<GreedyInviteListJson>() as Observable.Transformer<in GreedyInviteListJson, out GreedyInviteListJson>)
            .subscribe({
                tvMemberCnt.text = it.member_count?.toString()

                setRemainInviteCount(it.remain_invite_times)

                adapter?.data = it.list

                // A search returns a single page, so the footer is closed and load-more cannot
                // fetch more rows for it.
                refreshLayout?.finishLoadMoreWithNoMoreData()

                showEmpty(true)

                isSearch = false
            }, {
                ToastUtil.showLENGTH_LONG(it)
                showError()

                isSearch = false
            })
    }

    /**
     * These getters run findViewById on every access rather than caching the view.
     */
    private val etSearch get() = findViewById<CleanableEditText>(R.id.et_search)

    private val refreshLayout get() = findViewById<BaseSmartRefreshLayout>(R.id.refreshlayout)

    private val tvRemainCnt: AppCompatTextView get() = findViewById(R.id.tv_remain_cnt)

    private val tvMemberCnt: AppCompatTextView get() = findViewById(R.id.tv_member_cnt)

    private fun setRemainInviteCount(count: Int?) {
        // Null or zero shows the tip that has no number in it.
        if (count == null || count == 0) {
            tvRemainCnt.text =
                resources.getString(com.global.live.room.R.string.Hiyagame_Greedyroom_invite_tips2)
            return
        }
        val countStr = count.toString()
        val tipsStr =
            resources.getString(com.global.live.room.R.string.Hiyagame_Greedyroom_invite_tips1,
                countStr)

        // Highlight the count inside the tip text in bold red
        val spannable = SpannableStringBuilder(tipsStr)
        val fcs = ForegroundColorSpan(-0x10000)
        val sss = StyleSpan(Typeface.BOLD)
        // Finds the first occurrence of the number in the formatted tip; e.g. count 3 in a
        // 9-character prefix plus "3" gives index 9 and endIndex 10.
        val index = tipsStr.indexOf(countStr)
        val endIndex = index + countStr.length
        spannable.setSpan(fcs, index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(sss, index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRemainCnt.text = spannable
    }

    fun getData(isRefresh: Boolean) {
        if (isRefresh) {
            offset = 0
        }
        // The non-null assertion relies on init creating the adapter before the first getData
        // call.
        if (adapter?.data!!.isEmpty()) {
            emptyView?.showLoading()
        }
        mainThread(roomApi.greedyInviteList(RoomInstance.getInstance().roomId, offset))
            .compose(bindUntilEvent<GreedyInviteListJson>() as Observable.Transformer<in GreedyInviteListJson, out GreedyInviteListJson>)
            .subscribe({
                // Keeps the server's next cursor so the following load-more continues from there.
                offset = it.offset

                tvMemberCnt.text = it.member_count?.toString()

                setRemainInviteCount(it.remain_invite_times)

                if (isRefresh) {
                    adapter?.data = it.list
                    showEmpty()
                } else {
                    if (!it.list.isNullOrEmpty()) {
                        adapter?.addData(it.list)
                    }
                }

                // The response's more flag decides between closing the footer for good and just
                // ending this load.
                if (!it.more) {
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                } else {
                    refreshLayout?.finishLoadMore()
                }

                showEmpty()
            }, {
                ToastUtil.showLENGTH_LONG(it)
                showError()
            })
    }

    /**
     * Ends the refresh and hides the empty view when rows exist. Otherwise it shows the default
     * empty state, or for a search a No_Result message with its icon.
     */
    fun showEmpty(fromSearch: Boolean = false) {
        refreshLayout?.finishRefresh()
        if (adapter?.data?.isEmpty() == false) {
            emptyView?.hideEmpty()
        } else {
            if (!fromSearch) {
                emptyView?.showEmpty()
            } else {
                emptyView?.showEmpty(resources.getString(R.string.No_Result),
                    R.drawable.ic_empty_no_data_bgm)
            }
        }
    }

    /**
     * Ends both refresh and load-more. Rows already loaded stay visible, and the error page
     * appears only when the list is empty.
     */
    fun showError() {
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadmoreWithError()
        if (adapter?.data?.isEmpty() == false) {
            emptyView?.hideEmpty()
        } else {
            emptyView?.showError()
        }
    }

    override fun isNeedLec(): View? {
        return refreshLayout
    }

    override fun getLayoutResId(): Int? {
        return com.global.live.room.R.layout.sheet_greedy_invite
    }

    override fun onClick(v: View?) {
    }

    /**
     * Hides the keyboard after the base dismiss, so it does not stay open over the activity.
     */
    override fun dismiss(animate: Boolean, listener: Animation.AnimationListener?) {
        super.dismiss(animate, listener)
        AndroidPlatformUtil.hideSoftInput(mActivity, etSearch)
    }
}
