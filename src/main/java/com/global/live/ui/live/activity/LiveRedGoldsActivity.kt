/*
 * Shows the details of one room red packet: a header with the sender, what the current user
 * received and how much is opened, plus a paged list of receivers. getList picks one of two
 * RoomApi calls by the "from" extra and passes each result to loadData, which fills the header
 * through onSuccess on a refresh, adds the list page, stores the next offset and sets the footer
 * state. Two refresh layouts share the work: smartRefreshLayout handles pull-to-refresh and its
 * drag stretches the top image, while refreshLayout only loads more pages. Header measurements
 * from updateHeaderHeight drive the image height, the drag stretch and the fade while the app bar
 * collapses.
 */
package com.global.live.ui.live.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.android.compat.statusbar.StatusBarCompat
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.json.live.RedPacketInfoJson
import com.global.base.json.live.RedPacketJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.base.utils.span.ColorSpan
import com.global.base.utils.span.addSpan
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.base.BaseParent2Activity
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.adapter.RedGoldsAdapter
import com.global.live.widget.ViewWrapper
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

import kotlinx.android.synthetic.main.activity_live_red_golds.*

class LiveRedGoldsActivity : BaseParent2Activity(), View.OnClickListener {
    // Red packet id from the "rid" extra; used only by the non-influence request.
    var rid: Long = 0
    // Paging cursor returned by the last response; a refresh sends null instead, so it only
    // matters for load-more.
    var offset: String? = null
    lateinit var adapter: RedGoldsAdapter
    // Packet info from the last refresh, kept so onClick can find the sender's id.
    var redPacketJson: RedPacketJson? = null
    private var ivTopWrapper: ViewWrapper? = null
    private var llHeaderWrapper: ViewWrapper? = null
    private var topWrapper: ViewWrapper? = null
    // Measured height of ll_header, in px; stays 0 until the first layout pass, and the app bar
    // alpha code divides by it.
    private var topHeight = 0
    // Status bar height, added to the title's top margin and to the top image height.
    private var extraHeight = 0
    // Resting height of the top image: header height plus 88dp plus the status bar, e.g. 400 + 264
    // (88dp at density 3) + 72 = 736 px.
    private var imgMaxHeight = 0
    private val roomApi: RoomApi by lazy { RoomApi() }

    // from：为影响力福袋入口时，入参和接口都不一样
    var from: String? = null
    // 埋点使用：是否已经上报展示事件
    private var reportShowLogEvent = false

    // On API levels below M the status bar is set transparent, and the full-screen flag is applied
    // before super.onCreate builds the layout.
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT)
        }
        if (isFullScreen()) {
            setFullScreenFlag(window)
        }
        super.onCreate(savedInstanceState)
        StatusBarCompat.setLightStatusBar(window, false)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_live_red_golds
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    // The first request is sent only after the extras are read, because getList needs rid and
    // from.
    override fun initView() {
        extraHeight = StatusBarHeightUtil.getStatusBarHeight(this)
        adapter = RedGoldsAdapter(this)
        refreshLayout?.setAdapter(adapter)
        // refreshLayout never refreshes; pull-to-refresh comes from smartRefreshLayout further
        // down, so both listeners end up calling getList(true).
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

        smartRefreshLayout.setEnableRefresh(true)
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener {
            getList(true)
        }

        rid = intent.getLongExtra("rid", 0)
        from = intent.getStringExtra("from")
        getList(true)

        empty_view.setOnRefreshClick {
            getList(
                true
            )
        }

        setHeader()

        // 设置背景样式
        val drawable = GradientDrawable()
        drawable.cornerRadius = UIUtils.dpToPx(4f).toFloat()
        drawable.setColor(ColorUtils.parseColor("#1F000000"))
        ll_red_golds_info_layout.background = drawable
    }

    // A refresh sends a null offset and replaces the list; otherwise the stored offset asks for
    // the next page, which is appended.
    fun getList(isRefresh: Boolean) {
        // The loading view appears only while the list is empty, so loading more pages does not
        // cover rows already shown.
        if (adapter.data.isNullOrEmpty()) {
            getEmptyView()?.showLoading()
        }

        // The influence entry sends its own ids from the intent, each 0 if missing, and never
        // reaches setRedGoldInfoLayout.
        if (from == "influence_lucky_bag") {
            val fromMid = intent.getLongExtra("from_mid",0)
            val taskId = intent.getLongExtra("task_id",0)
            val timeId = intent.getLongExtra("time_id",0)
            val requestObj = roomApi.influentialUserRedPacketInfo(
                RoomInstance.getInstance().roomId,
                fromMid,
                taskId,
                timeId,
                if (isRefresh) null else this@LiveRedGoldsActivity.offset,
            ).mainThread().compose(this.bindUntilEvent())
            // On failure the error is shown as a toast and showError stops both refresh
            // indicators.
            requestObj.subscribe({
                loadData(it, isRefresh)
            }, {
                ToastUtil.showLENGTH_LONG(it)
                showError()
            })
        } else {
            val requestObj = roomApi.liveRedPacketInfo(
                RoomInstance.getInstance().roomId,
                rid,
                if (isRefresh) null else offset
            ).mainThread().compose(this.bindUntilEvent())

            requestObj.subscribe({
                loadData(it, isRefresh)
                // The receive tip is set on refreshes only, and setRedGoldInfoLayout runs its body
                // only the first time.
                if (isRefresh) {
                    setRedGoldInfoLayout(it)
                }
            }, {
                ToastUtil.showLENGTH_LONG(it)
                showError()
            })
        }
    }

    // Set before the message check, so a first response with no receive_msg keeps the tip hidden
    // for good.
    private var isSetRedPacketInfoLayout = false

    // Shows receive_msg in the tip bar; when receive_status is 1 an arrow appears and a tap calls
    // HiyaWalletRequestManager.getRCOpt.
    private fun setRedGoldInfoLayout(data: RedPacketInfoJson?) {
        if (!isSetRedPacketInfoLayout) {
            isSetRedPacketInfoLayout = true
            // 逻辑：若data.receive_msg不为空，则显示提示语
            if (data?.receive_msg.isNNNEmpty()) {
                // 显示
                ll_red_golds_info_layout.visibility = View.VISIBLE
            } else {
                // 不显示
                return
            }
            // 赋值提示内容
            var tip = data?.receive_msg ?: ""
            tv_red_golds_info.setText(tip)
            // 根据领取状态显示箭头并设置点击
            val receive_status = data?.receive_status ?: 0
            if (receive_status == 1) {
                iv_red_golds_info_arrow.visibility = View.VISIBLE
                ll_red_golds_info_layout.setOnClickListener {
                    HiyaWalletRequestManager.getRCOpt(null, null, HiyaWalletRequestManager.EMPTY_FROM, null)
                }
            }
            // 重新设置下topWrapper的高度
            updateHeaderHeight()
        }
    }

    // Sends the show event once per activity; the flag stops later refreshes from sending it
    // again.
    private fun showLogEvent(data: RedPacketInfoJson?) {
        if (reportShowLogEvent) {
            return
        }
        reportShowLogEvent = true
        // 若当前红包是专属红包，则上报“special_lucky_bag_details”事件；否则上报“lucky_bag_details”事件
        if (data?.kind == 1) {
            liveEvent("show", "special_lucky_bag_details")
        } else {
            liveEvent("show", "lucky_bag_details")
        }
    }

    // Order matters: onSuccess fills the adapter before showEmpty checks whether it is empty.
    private fun loadData(data: RedPacketInfoJson?, isRefresh: Boolean) {
        onSuccess(data, isRefresh)
        showEmpty()
        offset = data?.offset
        // more == 1 keeps load-more open; anything else closes it, and the "no more data" text
        // shows only with 6 or more rows, so a short list has a blank footer.
        if (data != null && data.more == 1) {
            refreshLayout.finishLoadMore()
        } else {
            if (adapter.data.size < 6) adapter.setNo_more_data("") else adapter.setNo_more_data(
                this.getString(
                    com.global.resource.R.string.no_more_data
                )
            )
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    // The header is rebuilt only on a refresh; pages from load-more touch only the adapter.
    fun onSuccess(datajson: RedPacketInfoJson?, isRefresh: Boolean) {
        if (isRefresh) {
            redPacketJson = datajson?.red_packet_info
            // 请求成功后上报展示埋点
            showLogEvent(datajson)
            // has_recv true fills the success panel: a coin amount for normal packets, or for kind
            // 1 the reward name, its icon and a count such as "x3".
            if (datajson?.result?.has_recv == true) {
                if (datajson?.kind != 1) {
                    tv_packet_from.text = this.resources.getString(com.global.resource.R.string.Golds_from)
                    tv_packet_from.setTextColor(ColorUtils.parseColor("#CCFFFFFF"))
                    iv_success_gold_icon.visibility = View.VISIBLE
                    tv_you_get_count.visibility = View.GONE
                    iv_success_gold_icon.setImageResource(com.global.resource.R.drawable.ic_gold)
                    tv_you_get.text = "${datajson?.result?.recv_coins}"
                } else {
                    // 专属红包：显示奖励图标和领取数量
                    tv_packet_from.text = SpannableStringBuilder().addSpan(
                        datajson?.result?.recv_reward_name ?: "").addSpan("   ").addSpan(this.getResources().getString(com.global.resource.R.string.from), ColorSpan(
                        ColorUtils.parseColor("#FFFFFF")))
                    tv_packet_from.setTextColor(ColorUtils.parseColor("#FFEF1E"))

                    iv_success_gold_icon.glideLoad(datajson?.result?.recv_reward_icon)
                    tv_you_get_count.visibility = View.VISIBLE
                    tv_you_get_count.text = "x${datajson?.result?.recv_once_cnt ?: 0}"
                }
                avatar_view.setAvatar(datajson?.red_packet_info?.sender_member)
                tv_nick.text = datajson?.red_packet_info?.sender_member?.name
                // 设置点击
                avatar_view.setOnClickListener(this)
                tv_nick.setOnClickListener(this)
            } else {
                avatar_view_failed.setAvatar(datajson?.red_packet_info?.sender_member)
                tv_nick_failed.text = datajson?.red_packet_info?.sender_member?.name
                ll_success.visibility = View.GONE
                ll_failed.visibility = View.VISIBLE
                // 设置点击
                avatar_view_failed.setOnClickListener(this)
                tv_nick_failed.setOnClickListener(this)
            }

            // Shows receive_number over number, e.g. "Opened 3/10".
            tv_opened.text =
                this.resources.getString(com.global.resource.R.string.Opened) + " ${datajson?.red_packet_info?.receive_number}/${datajson?.red_packet_info?.number}"
            // Coins handed out equal total minus remaining, each null read as 0, e.g. coins 100
            // and remain_coins 30 show "70" next to "/100".
            tv_recv_coins.text =
                "${(datajson?.red_packet_info?.coins
                    ?: 0) - (datajson?.red_packet_info?.remain_coins
                    ?: 0)}"
            tv_total_coins.text = "/${datajson?.red_packet_info?.coins}"
            // Kind 1 hides both coin counts and uses the larger white failed title; other kinds
            // reset the size, text and nick color, since the header is rebuilt on each refresh.
            if (datajson?.kind == 1) {
                // 专属红包隐藏金币数
                hideReceiveCoins()
                tv_golds_from_failed.setTextSize(20f)
                tv_golds_from_failed.setTextColor(ColorUtils.parseColor("#FFFFFF"))
                tv_golds_from_failed.text = StringProtoUtil.getString("md5_0767a86710c281fee5b692f53e9ffc90")
                tv_nick_failed.setTextColor(ColorUtils.parseColor("#FFEF1E"))
            } else {
                tv_golds_from_failed.setTextSize(14f)
                tv_golds_from_failed.text = this.resources.getString(com.global.resource.R.string.Golds_from)
                tv_nick_failed.setTextColor(ColorUtils.parseColor("#CCFFFFFF"))
            }

        }

        // The adapter is given the whole response before any rows are set or added.
        adapter.mRedPacketInfoJson = datajson
        // 此处展示红包列表数据
        if (datajson?.result?.list != null) {
            if (isRefresh) {
                adapter.setData(datajson.result?.list!!)
            } else {
                adapter.addData(datajson.result?.list!!)
            }
        }
    }

    // Both layouts are stopped; the error page appears only when no rows are shown, so a failed
    // load-more leaves loaded rows on screen.
    fun showError() {
        smartRefreshLayout.finishRefresh()
        refreshLayout?.finishLoadmoreWithError()
        if (adapter.data.isNullOrEmpty()) {
            empty_view?.showError()
        } else {
            empty_view?.hideEmpty()
        }

    }

    private fun hideReceiveCoins() {
        tv_recv_coins.visibility = View.GONE
        iv_recv_gold_icon.visibility = View.GONE
        tv_total_coins.visibility = View.GONE
        iv_total_gold_icon.visibility = View.GONE
    }

    // Runs after every successful response and ends the pull-to-refresh animation.
    fun showEmpty() {
        smartRefreshLayout.finishRefresh()
        if (adapter.data.isNullOrEmpty()) {
            empty_view?.showEmpty(
                this.getString(com.global.resource.R.string.no_more_data),
                com.global.resource.R.drawable.ic_empty_no_data_notifications
            )
        } else {
            empty_view?.hideEmpty()
        }
    }


    // Each call creates new wrappers, then waits one layout pass to measure ll_header; the
    // listener removes itself so it measures once.
    private fun updateHeaderHeight() {
        llHeaderWrapper = ViewWrapper(ll_header)
        topWrapper = ViewWrapper(view_appbar_top)

        ivTopWrapper = ViewWrapper(iv_top)
        ll_header.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                ll_header.viewTreeObserver.removeGlobalOnLayoutListener(this)
                topHeight = ll_header.measuredHeight
                // Header height plus 88dp plus the status bar sets the image's resting height; the
                // box also gets the plain header height.
                imgMaxHeight = topHeight + UIUtils.dpToPx(88f) + extraHeight
                ivTopWrapper?.setTrueHeight(imgMaxHeight)
                topWrapper?.setTrueHeight(topHeight)
            }
        })
    }

    // updateHeaderHeight has to run first, because the drag and collapse handlers below read the
    // wrappers and sizes it sets.
    fun setHeader() {
        updateHeaderHeight()

        // 设置title的topMargin，扩充状态栏高度
        val titleParams = titleView.layoutParams as ViewGroup.MarginLayoutParams
        // The title is pushed below the status bar, since the activity does not fit system
        // windows.
        titleParams.topMargin = extraHeight

        // 拖动时同步调整顶部图片高度和header的topMargin
        smartRefreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            // Pulling down grows the image by the drag offset and moves the header down by the
            // same amount, e.g. 736 + 50 = 786 px.
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                super.onHeaderMoving(
                    header,
                    isDragging,
                    percent,
                    offset,
                    headerHeight,
                    maxDragHeight
                )
                ivTopWrapper?.setTrueHeight(imgMaxHeight + offset)
                llHeaderWrapper?.setMarginTop(offset)
            }

            // Pulling up at the footer shrinks the image by the offset, e.g. 736 - 50 = 686 px.
            override fun onFooterMoving(
                footer: RefreshFooter?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
                super.onFooterMoving(
                    footer,
                    isDragging,
                    percent,
                    offset,
                    footerHeight,
                    maxDragHeight
                )
                ivTopWrapper?.setTrueHeight(imgMaxHeight - offset)
            }
        })



        // Header alpha follows collapse: verticalOffset -150 with topHeight 300 gives 0.5; once
        // the header is fully collapsed the condition fails and the last alpha stays.
        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (topHeight + verticalOffset > 0) {
                ll_header.alpha = (verticalOffset + topHeight).toFloat() / topHeight
            }
        })

        // Touches on root are passed on to ll_header; returning false leaves the event unconsumed.
        root.setOnTouchListener { v, event ->
            ll_header.dispatchTouchEvent(event)
            return@setOnTouchListener false
        }
    }

    // All four avatar and nick views share this handler and open the sender's page, with id 0 if
    // the sender is unknown.
    override fun onClick(v: View?) {
        // 跳转到红包发送者的个人页
        HiyaBase.openUserActivity(this, redPacketJson?.sender_member?.id ?: 0, 8)
    }

    // The two entry points pick which request getList sends: the first sets only rid, the second
    // sets from to "influence_lucky_bag".
    companion object {
        @JvmStatic
        fun open(context: Context, rid: Long) {
            val intent = Intent(context, LiveRedGoldsActivity::class.java)
            intent.putExtra("rid", rid)
            context.startActivity(intent)
        }

        @JvmStatic
        fun open(context: Context, from_mid: Long?, task_id: Long?, time_id: Long?) {
            val intent = Intent(context, LiveRedGoldsActivity::class.java)
            intent.putExtra("from_mid", from_mid)
            intent.putExtra("task_id", task_id)
            intent.putExtra("time_id", time_id)
            // Must match the string getList compares from against, or the influence request is
            // never chosen.
            intent.putExtra("from", "influence_lucky_bag")
            context.startActivity(intent)
        }
    }
}
