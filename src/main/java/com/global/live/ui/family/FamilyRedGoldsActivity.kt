/*
 * Shows one family red packet's results: a header with the viewer's own coins or a failed state,
 * opened count and coins claimed, above a paged list of recipients. getList requests a page,
 * onSuccess fills the header (first page only) and the adapter, then showEmpty or showError settle
 * the loading and empty views. The offset field carries the paging cursor between calls. Two
 * refresh layouts split the work: smartRefreshLayout handles pull-to-refresh and refreshLayout
 * handles load-more. setHeader sizes the top image once the header is measured, then moves and
 * fades it as the list is pulled or the app bar scrolls.
 */
package com.global.live.ui.family

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.android.compat.statusbar.StatusBarCompat
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.live.api.family.FamilyApi
import com.global.live.api.room.RoomApi
import com.global.live.base.BaseActivity
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.ui.family.adapter.FamilyRedGoldsAdapter
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.base.json.live.RedPacketInfoJson
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.widget.ViewWrapper
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

import kotlinx.android.synthetic.main.activity_family_red_golds.*

import rx.Observable

class FamilyRedGoldsActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun open( context: Context, roomId: Long) {
            val i = Intent(context, FamilyRedGoldsActivity::class.java)
            i.putExtra("roomId", roomId)
            context.startActivity(i)
        }
    }

    lateinit var adapter: FamilyRedGoldsAdapter
    var redPacketInfoJson: RedPacketInfoJson? = null

    /**
     * Paging cursor returned by the server; it is sent only for load-more, so refreshing always
     * starts from the first page.
     */
    var offset: String? = null
    var roomId = 0L
    private var topHeight = 0
    private var extraHeight = 0
    /**
     * Full top image height: measured header height plus 88dp plus the status bar height.
     */
    private var imgMaxHeight = 0
    private var llHeaderWrapper: ViewWrapper? = null
    private var topWrapper: ViewWrapper? = null
    private var ivTopWrapper: ViewWrapper? = null
    private val familyApi by lazy { FamilyApi() }
    override fun initView() {
        extraHeight = StatusBarHeightUtil.getStatusBarHeight(this)
        adapter = FamilyRedGoldsAdapter(this)
        refreshLayout?.setAdapter(adapter)
        // Only refreshLayout loads more pages; smartRefreshLayout below is set to refresh only, so
        // the two never trigger the same action.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)
        smartRefreshLayout.finishLoadMoreWithNoMoreData()
        refreshLayout.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                getList(true)
            }

            override fun onLoadMore() {
                getList(false)
            }
        })
        smartRefreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener {
                getList(true)
            }
        }
        roomId = intent.getLongExtra("roomId", 0L)
        getList(true)
        emptyView?.setOnRefreshClick { getList(true) }
        setHeader()
    }

    fun getList(isRefresh: Boolean) {
        // The full-screen loader appears only until a refresh result is held, so later loads do
        // not cover the list.
        if (redPacketInfoJson==null){
            emptyView?.showLoading()
        }
        // A null offset on refresh asks for the first page; load-more passes the cursor saved by
        // the previous response.
        val observable: Observable<RedPacketInfoJson> = RoomApi().cofferRedPacketetail(roomId,if (isRefresh)null else offset)
                    .mainThread()
                .compose(bindUntilEvent())
        observable.progressSubscribe({
            onSuccess(it, isRefresh)
            showEmpty()
            // The cursor is saved after onSuccess, so the next load-more continues from this page.
            offset = it?.offset
            // A more value of 1 keeps load-more open; any other value, including a null response,
            // closes it.
            if (it?.more == 1) {
                refreshLayout.finishLoadMore()
            } else {
                // short lists show no footer text
                if (adapter.data.size < 6) {
                    adapter.no_more_data = ""
                } else {
                    adapter.no_more_data = getString(R.string.no_more_data)
                }
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }, error = {
            ToastUtil.showLENGTH_LONG(it)
            showError()
        }, isCancel = false)

    }

    /**
     * Header fields are written only for refresh results; load-more pages just append rows.
     */
    fun onSuccess(datajson: RedPacketInfoJson?, isRefresh: Boolean) {
        if (isRefresh) {
            redPacketInfoJson = datajson
            if (datajson?.result?.has_recv == true) {
                tv_you_get.text = datajson.result?.recv_coins.toString()
                tv_nick.text = datajson.red_packet_info?.family?.name
            } else {
                tv_nick_failed.text = datajson?.red_packet_info?.family?.name
                ll_success.visibility = View.INVISIBLE
                ll_failed.visibility = View.VISIBLE
            }
            tv_opened.text = resources.getString(R.string.Opened) + " " + datajson?.red_packet_info?.receive_number + "/" + datajson?.red_packet_info?.number
            // Coins claimed are total minus remaining, with missing values counted as 0: 1000
            // total and 300 remaining shows 700, followed by "/1000".
            tv_recv_coins.text = ((datajson?.red_packet_info?.coins
                    ?: 0) - (datajson?.red_packet_info?.remain_coins ?: 0)).toString()
            tv_total_coins.text = "/" + datajson?.red_packet_info?.coins
        }
        // A null list leaves the adapter unchanged, for both refresh and load-more.
        val list = datajson?.result?.list
        if (isRefresh) {
            if (list != null) adapter.setData(list)
        } else {
            if (list != null) adapter.addData(list)
        }
    }

    /**
     * Both refresh layouts are stopped. If data is already shown it stays visible; the full error
     * page appears only when nothing has loaded yet, and its retry click refreshes again.
     */
    fun showError() {
        smartRefreshLayout.finishRefresh()
        refreshLayout?.finishLoadmoreWithError()
        if (redPacketInfoJson!=null){
            emptyView?.hideEmpty()
        }else{
            emptyView?.showError()
        }
    }

    /**
     * Hides the loader, then shows the no-data state on empty_view only when the adapter holds no
     * rows.
     */
    fun showEmpty() {
        emptyView?.hideEmpty()
        smartRefreshLayout.finishRefresh()
        if (adapter.data.isNullOrEmpty()) {
            empty_view?.showEmpty(getString(R.string.no_more_data),R.drawable.ic_empty_no_data_notifications)
        } else {
            empty_view?.hideEmpty()
        }
    }

    fun setHeader() {
        llHeaderWrapper = ViewWrapper(ll_header)
        topWrapper = ViewWrapper(view_appbar_top)
        ivTopWrapper = ViewWrapper(iv_top)
        // Sizes can only be read after layout, so the listener removes itself and runs once.
        ll_header.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        ll_header.viewTreeObserver
                                .removeGlobalOnLayoutListener(this)
                        topHeight = ll_header.measuredHeight
                        // Example: a 300px header, 88dp at 3x density (264px) and a 72px status
                        // bar give 636px.
                        imgMaxHeight = topHeight + UIUtils.dpToPx(88f) + extraHeight
                        ivTopWrapper?.trueHeight = imgMaxHeight
                        topWrapper?.trueHeight = topHeight
                    }
                })
        val lp = titleView.layoutParams as ViewGroup.MarginLayoutParams
        // The title is pushed down by the status bar height, the same amount that is added to the
        // image height.
        lp.topMargin = extraHeight
        smartRefreshLayout.setOnMultiListener( object : SimpleMultiListener() {
            override fun onHeaderMoving(header: RefreshHeader, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight)
                // Pulling down grows the image by the drag offset and shifts the header down by
                // the same amount.
                ivTopWrapper?.trueHeight = (imgMaxHeight + offset)
                llHeaderWrapper?.marginTop = offset
            }

            override fun onFooterMoving(footer: RefreshFooter, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {
                super.onFooterMoving(footer, isDragging, percent, offset, footerHeight, maxDragHeight)
                // Pulling up shrinks the image by the footer offset.
                ivTopWrapper?.trueHeight = (imgMaxHeight - offset)
            }
        }
        )
        appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset runs from 0 down to minus the scroll range. With a 300px header,
                // an offset of -150 gives alpha 0.5. The guard skips values at or below zero, so
                // alpha keeps its last value once the header has fully scrolled away.
                if (topHeight + verticalOffset > 0) ll_header.alpha = ((topHeight + verticalOffset).toFloat()) / (topHeight.toFloat())
            }
        })
        // forward touches on the root to the header so it still receives them
        root.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                ll_header.dispatchTouchEvent(event)
                // Returning false lets the root still handle the touch after the header has
                // received a copy.
                return false
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is made transparent only on API 21 and 22, before super.onCreate builds
        // the window content.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT)
        }
        if (isFullScreen()) {
            setFullScreenFlag(window)
        }
        super.onCreate(savedInstanceState)
        // The light status bar flag is turned off after super.onCreate has set up the window.
        StatusBarCompat.setLightStatusBar(window, false)
    }

    override fun isNeedLec(): View? {
        return titleView
    }
    override fun getLayoutResId(): Int {
        return R.layout.activity_family_red_golds
    }
}
