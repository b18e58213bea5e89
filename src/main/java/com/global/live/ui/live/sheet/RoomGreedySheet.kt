/*
 * Shows a bottom sheet that fetches a list of games, lists their names in a tab indicator and
 * loads the chosen game's URL into an embedded web view. Every tab change goes through
 * indicatorClick, which checks the index and may defer the switch behind a GreedyExitSheet. It
 * then rewrites the URL's from and other_info values, logs analytics and loads the page.
 * isCanLeave, isShowSheet and needJumpPosition are shared by indicatorClick, dismiss and
 * showExitSheet, so a blocked switch or close waits for the exit sheet's leave callback or the
 * game's load-finished callback. Attaching and detaching toggle the room's greedy-open flag, post
 * GreedyActionEvent 1 or 2 and toggle HiyaConstants.IS_STOP_EFFECT.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.net.Uri
import android.view.animation.Animation
import android.widget.FrameLayout
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.CloseToastInfoJson
import com.global.base.json.live.GoldMinerDialogJson
import com.global.base.json.live.LiveToolFunctionJson
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.ServerHelper
import com.global.live.api.live.LiveApi
import com.global.live.api.live.RoomLiveApi
import com.global.live.app.R
import com.global.live.common.HiyaConstants
import com.global.live.common.HiyaProfilerPlugin
import com.global.live.ui.indicator.GreedyNavigatorAdapter
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveGameActivity
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.event.GreedyActionEvent
import com.global.live.ui.webview.SchemeURIWrapper
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.xl.basic.coreutils.android.ScreenUtil
import kotlinx.android.synthetic.main.sheet_live_greedy.*
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * curItem is the tab opened once the list arrives, index_info is a JSON object string merged into
 * each game URL's other_info, and schemeFrom picks the functionList source.
 */
class RoomGreedySheet(
    val activity: Activity,
    val curItem: Int? = null,
    val index_info: String? = null,
    val schemeFrom: String = ""
) :
    BaseBottomSheet(activity), GreedyNavigatorAdapter.IndicatorBack {

    var navigatorAdapter: GreedyNavigatorAdapter? = null
    var commonNavigator: CommonNavigator? = null
    var mData: ArrayList<LiveToolFunctionJson>? = null
    var originName: String? = null
    /**
     * Set by the gold-miner jump callback so that the next indicatorClick rewrites the URL's from
     * value to miner_pop; it is cleared after one use.
     */
    private var mIsFromGoldMinerSheet = false
    var goldMinerSheetJson: GoldMinerDialogJson? = null
    /**
     * True only when closeGameEvent returned a non-null, non-empty icon; dismiss consumes it once.
     */
    var needMinerSheet = false
    var otherInfo: String? = null

    /**
     * 游戏点击事件埋点
     */
    var clickType = ""

    //是否允许离开
    var isCanLeave = true
    var isFirst = true
    var curCloseToastInfo: CloseToastInfoJson? = null
    var exitSheet: GreedyExitSheet? = null

    /**
     * Keeps showExitSheet to one exit sheet at a time; while it is true, dismiss closes the sheet
     * even when leaving is still locked.
     */
    var isShowSheet: Boolean = false//是否弹出弹窗

    private val mRoomLiveApi by lazy { RoomLiveApi() }
    private val liveApi by lazy { LiveApi() }

    init {
        id = R.id.id_room_greedy_sheet

        // The request is bound to the sheet's lifecycle through bindUntilEvent, so results that
        // arrive after teardown are not delivered.
        val observable = liveApi
            .functionList(if (!schemeFrom.isNNNEmpty()) "webview" else schemeFrom)
            .mainThread()
            .compose(bindUntilEvent())


        // An empty or null play_list closes the sheet at once; otherwise null names become empty
        // strings, so tab indices line up with mData.
        observable.progressSubscribe { result ->
            if (result?.play_list.isNullOrEmpty()) {
                dismiss()
                return@progressSubscribe
            } else {
                mData = result?.play_list
            }

            val mValueList: ArrayList<String> = ArrayList()
            result?.play_list?.forEach { mValueList.add(it.name ?: "") }

            navigatorAdapter = GreedyNavigatorAdapter(mValueList)
            navigatorAdapter?.registerInterface(this)

            commonNavigator = CommonNavigator(activity)
            commonNavigator?.setAdjustMode(false)
            commonNavigator?.adapter = navigatorAdapter
            indicator.navigator = commonNavigator

            // An out-of-range curItem falls back to the first tab, so curItem=5 with 3 games opens
            // tab 0; a negative curItem passes this check, but indicatorClick ignores it, so no
            // game loads.
            if (curItem != null && curItem < mValueList.size) {
                indicatorClick(curItem)
            } else {
                indicatorClick(0)
            }
        }

        mRoomLiveApi
            .closeGameEvent()
            .mainThread()
            .subscribe({ result ->
                if (null != result) {
                    needMinerSheet = !(result.icon?.isEmpty() ?: true)
                    if (needMinerSheet) {
                        goldMinerSheetJson = result
                        // A callback value of -1 closes through the dismiss override; any other
                        // value opens that tab, with from rewritten to miner_pop.
                        goldMinerSheetJson?.jump_callback = {
                            if (it == -1) {
                                dismiss()
                            } else {
                                mIsFromGoldMinerSheet = true
                                indicatorClick(it)
                            }
                        }
                    }
                }
            }, {})

        // Once the game finishes loading, the leave lock is lifted and any open exit sheet is
        // closed, logged as exit_block action 3.
        webview.setOnGameLoadFinish {
            //关闭退出弹窗的展示逻辑
            val map: HashMap<String, Any> = HashMap()
            map["mid"] = AccountManager.getInstance().id
            map["action"] = 3
            map["from"] = curFrom
            liveEvent("show", "exit_block", map)
            isCanLeave = true
            exitSheet?.dismiss()
        }
    }

    override fun getLayoutResId(): Int? = R.layout.sheet_live_greedy

    override fun onResume() {
        super.onResume()
        webview?.let {
            // Tells the page, through its JS bridge handler, that it is visible again.
            webView?.callHandler("webWillAppear", null, null)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        RoomInstance.getInstance().isGreedyOpen = true
        EventBus.getDefault().post(GreedyActionEvent(1))

        // The sheet and web view both take 88% of the screen height; for example, a 2000px screen
        // gives 1760px.
        val params: FrameLayout.LayoutParams = layout_sheet_dialog.layoutParams as FrameLayout.LayoutParams
        params.height = (ScreenUtil.getScreenHeight(context) * 0.88).toInt()
        layout_sheet_dialog.layoutParams = params

        val params1: FrameLayout.LayoutParams = webview.layoutParams as FrameLayout.LayoutParams
        params1.height = params.height
        webview.layoutParams = params1

        HiyaConstants.IS_STOP_EFFECT = true
    }

    /**
     * The stored otherInfo is consumed by the next indicatorClick, which appends it to that game's
     * URL once.
     */
    fun selectTargetPosition(position: Int, otherInfo: String? = null) {
        this.otherInfo = otherInfo
        indicatorClick(position)
    }

    override fun indicatorClick(position: Int) {
        // Indices outside mData, or any index while mData is still null, are ignored.
        if (position < 0 || position >= (mData?.size ?: 0)) return

        //检查当前游戏是否允许离开
        if (!this.isCanLeave) {
            // The requested tab is kept so that the exit sheet's onLeave callback can open it
            // after the user confirms.
            needJumpPosition = position
            showExitSheet()
            return
        }

        originName = mData?.get(position)?.origin_name
        curFrom = mData?.get(position)?.from ?: ""
        var urlGreedy = mData?.get(position)?.url
        if (mIsFromGoldMinerSheet) {
            mIsFromGoldMinerSheet = false
            urlGreedy = replaceFromValueInUrl(urlGreedy, "miner_pop")
        }

        //检测是否使用该游戏离开弹窗的配置
        mData?.get(position)?.close_toast_flag?.let {
            if (it) {
                //说明该游戏需要限制离开,获取离开的配置
                isCanLeave = false
                curCloseToastInfo = mData?.get(position)?.close_toast_info
                //通知打开游戏按钮 该游戏需要限制离开
                navigatorAdapter?.isCanLeave = false
                mData?.get(position)?.close_toast_flag = false
            }
        }

        // Clicking the tab that is already open does not reload the page.
        if (curPosition == position) return

        /**
         * 记录退出游戏事件
         */
        if (lastFrom.isNNNEmpty()) {
            val map: HashMap<String, Any> = HashMap()
            map["action"] = 1
            map["from"] = lastFrom
            liveEvent("click", "exit_gamepage", map)
        }
        lastFrom = curFrom

        curPosition = position
        indicator.onPageSelected(position)
        indicator.onPageScrolled(position, 0f, 0)


        val map: HashMap<String, Any?> = HashMap()
        map["from"] = mData?.get(position)?.from ?: ""
        // context!! throws when the sheet has no context.
        liveEvent(context!!, "click", clickType, map)

        //处理点击打开游戏时，自定义参数的逻辑
        if (otherInfo.isNNNEmpty()) {
            try {
                urlGreedy = SchemeURIWrapper.addQueryParameterDecodeValue(urlGreedy, "other_info", otherInfo)
                //调用后需要清除数据，否则点击游戏会一直携带该参数
                otherInfo = null
            } catch (e: java.lang.Exception) {

            }
        }

        // Keys from index_info overwrite matching keys: other_info {"a":1} with index_info
        // {"a":2,"b":3} gives {"a":2,"b":3}; a missing or empty other_info starts from {}.
        if (index_info.isNNNEmpty()) {//将index_info中的参数合并到other_info
            var otherInfo = SchemeURIWrapper.getString(
                Uri.parse(urlGreedy),
                "other_info"
            )
            if (otherInfo?.isEmpty() != false) {
                otherInfo = JSONObject().toString()
            }
            val otherInfoJson = JSONObject(otherInfo)

            val indexJson = JSONObject(index_info)
            indexJson.keys().forEach { json ->
                otherInfoJson.put(json, indexJson.opt(json))
            }

            urlGreedy = SchemeURIWrapper.addQueryParameterDecodeValue(
                urlGreedy,
                "other_info",
                otherInfoJson.toString()
            )

        }

        // A null URL is passed on as an empty string.
        val gameUrl: String = ServerHelper.getToolHeaderUrl(urlGreedy ?: "", 48)
        webview.loadUrl(gameUrl)
        // The profiler action name is HP_ACTION_GAME joined to the game's from value by an
        // underscore.
        HiyaProfilerPlugin.addAction(HiyaProfilerPlugin.HP_ACTION_GAME.toString() + "_" + mData?.get(position)?.from)
    }

    /**
     * Undoes onAttachedToWindow, destroys the web view and logs the final exit from the current
     * game as action 0.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RoomInstance.getInstance().isGreedyOpen = false
        EventBus.getDefault().post(GreedyActionEvent(2))

        webview.destroy()
        HiyaConstants.IS_STOP_EFFECT = false

        //记录退出游戏事件
        val map: HashMap<String, Any> = HashMap()
        map["action"] = 0
        map["from"] = curFrom
        liveEvent("click", "exit_gamepage", map)
    }

    override fun dismiss(animate: Boolean, listener: Animation.AnimationListener?) {
        // While a miner card is pending and the current game's origin_name is not GoldenMiner, the
        // first close inserts the card and keeps the sheet open; a second close continues
        // normally.
        if (needMinerSheet && originName != "GoldenMiner") {
            showGoldMinerSheet()
            needMinerSheet = false
            return
        }

        // While leaving is locked, the first close shows the exit sheet; once it has been shown,
        // later closes go through.
        if (!isCanLeave) {
            //弹出游戏离开弹窗
            if (!isShowSheet) {
                showExitSheet()
            } else {
                super.dismiss(animate, listener)
            }
        } else {
            super.dismiss(animate, listener)
        }
    }

    private fun showGoldMinerSheet() {
        // The card is inserted into the content list of whichever hosting activity type matches,
        // if either does.
        if (activity is LiveRoomActivity) {
            (activity as LiveRoomActivity).getLiveContentView()?.insertDataInList(goldMinerSheetJson)
        }
        if (activity is LiveGameActivity) {
            (activity as LiveGameActivity).getLiveContent()?.insertDataInList(goldMinerSheetJson)
        }
    }

    //正则表达式，调用时用的url%7B%22from%22%3A%22miner_pop%22%7D为urlEncode{\"from\":\"miner_pop\"}
    private fun replaceFromValueInUrl(originalUrl: String?, replacement: String): String {
        // A null or empty URL gives an empty string, not null.
        if (originalUrl.isNullOrEmpty()) return ""
        // Matches the URL-encoded {"from":"X" up to the closing quote of X; for example
        // "%7B%22from%22%3A%22room%22%7D" becomes "%7B%22from%22%3A%22miner_pop%22%7D", and any
        // keys after from are kept. Every occurrence of the matched text is replaced.
        val regex = "%7B%22from%22%3A%22((?:(?!%22).)*)%22".toRegex()
        // When the pattern is not found, the URL is returned unchanged.
        return regex.find(originalUrl)?.groupValues?.get(1)?.let { oldValue ->
            originalUrl.replace(
                "%7B%22from%22%3A%22$oldValue%22",
                "%7B%22from%22%3A%22$replacement%22"
            )
        } ?: originalUrl
    }

    fun showExitSheet() {
        if (isShowSheet) {
            return
        }
        isShowSheet = true
        val map: HashMap<String, Any> = HashMap()
        map["mid"] = AccountManager.getInstance().id
        map["action"] = 0
        map["from"] = curFrom
        liveEvent("show", "exit_block", map)

        // The exit sheet receives the current game's close-toast configuration and from value.
        exitSheet = GreedyExitSheet(activity, curCloseToastInfo, curFrom).apply {
            showOption()
        }
        // Confirming leave lifts the lock, logs action 2, and then opens the deferred tab or, if
        // none is pending, closes this sheet.
        exitSheet?.onLeave = {
            //记录离开游戏
            val map: HashMap<String, Any> = HashMap()
            map["mid"] = AccountManager.getInstance().id
            map["action"] = 2
            map["from"] = curFrom
            liveEvent("show", "exit_block", map)
            isCanLeave = true
            if (needJumpPosition != -1) {
                indicatorClick(needJumpPosition)
                needJumpPosition = -1
            } else {
                dismiss()
            }
        }
    }

    /**
     * Starts at -1 so that the first valid click always loads a page.
     */
    var curPosition = -1//避免重复点击当前游戏

    /**
     * -1 means no tab switch is waiting on the exit sheet.
     */
    var needJumpPosition = -1//游戏跳转

    /**
     * curFrom is the open game's from value, used in every analytics event, and lastFrom is the
     * previously logged game.
     */
    var curFrom = ""
    var lastFrom = ""
}
