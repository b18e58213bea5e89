/*
 * Shows a match web page above a row of microphone seat views in a live room, and sends analytics
 * events for showing, switching, closing and watch time. On attach it records a start time, wires
 * the two buttons and loads the page for the room's current match through updateInfo. On detach it
 * blanks the page and clears the recorded match id, so the next attach reloads it, then reports
 * how long the view was shown. While a finger is down, the touch overrides stop every ancestor
 * from intercepting, so drags stay inside this view. initGod rebuilds the seat row, and getHost
 * hands back the separately built host seat.
 */
package com.global.live.ui.live.mic.world

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.FtoInfoJson
import com.global.live.ui.live.net.json.MicJson
import com.global.base.json.live.RoomMic
import com.global.live.utils.RxLifecycleUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.mic.AppBaseMicrophoneView
import com.global.live.ui.live.mic.MicrophoneParentBaseView
import com.global.live.widget.BaseMlWebView
import com.global.live.widget.fillet.RatioLayout

/**
 * 世界杯
 */
class WorldMicrophoneParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MicrophoneParentBaseView(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Created on first use, when the exit button is tapped.
     */
    val roomApi by lazy { RoomApi() }
    /**
     * Stays null until ensureWorldWebView obtains a view from the HiyaBase factory; if it stays
     * null, every loadUrl call on it is skipped.
     */
    private var worldWebView: BaseMlWebView? = null
    /**
     * Match id of the page last loaded, used by updateInfo to skip reloading the same match.
     */
    private var recordedMatId: Long? = null
    /**
     * Set on attach and cleared after the duration event on detach, so each attach reports at most
     * one duration.
     */
    private var mStartTime: Long? = null; // 观看开始时间

    override fun getLayoutResId(): Int = R.layout.layout_microphone_parent_world

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mStartTime = System.currentTimeMillis()
        initView()

        val map = HashMap<String, Any?>()
        map["mid"] = HiyaBase.mid
        map["room_id"] = RoomInstance.instance.roomId
        // Role code sent with the event: 0 when isFangzhu(), 1 for a manager, 2 for anyone else.
        val role = when {
            RoomInstance.instance.isFangzhu() -> 0
            RoomInstance.instance.isManager() -> 1
            else -> 2
        }
        map["role"] = role
        // Match fields are added only when the room detail has fto_info; otherwise the event
        // carries just mid, room_id and role.
        RoomInstance.instance.roomDetailJson?.fto_info?.let {
            map["pk_id"] = it.mat_id
            map["blue_mid"] = it.blue_mid
            map["red_mid"] = it.red_mid
            map["if_start_time"] = it.if_start_time
        }
        liveEvent(
            "watch_mode_show",
            otype = "wc_watch_room",
            map
        )
    }

    /**
     * Blocks ancestor interception from the first DOWN until UP or CANCEL, so a scrolling parent
     * does not take over a drag that starts here.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                requestParentsDisallowIntercept(true)
            }

            MotionEvent.ACTION_MOVE -> {
                requestParentsDisallowIntercept(true)
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                requestParentsDisallowIntercept(false)
            }

            else -> {}
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Always returns true, so this view consumes every event that reaches it, and touches do not
     * fall through to views behind it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                requestParentsDisallowIntercept(true)
            }

            MotionEvent.ACTION_UP -> {
                requestParentsDisallowIntercept(false)
            }

            MotionEvent.ACTION_CANCEL -> {
                requestParentsDisallowIntercept(false)
            }
        }
        return true
    }

    /**
     * 从自身开始向外层父布局递归，使其all都不拦截直到屏幕
     */
    private fun requestParentsDisallowIntercept(disallowIntercept: Boolean) {
        // Walks the ViewParent chain until it reaches null, so every level up to the root gets the
        // request, not only the direct parent.
        var parent = this.parent
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept)
            parent = parent.parent
        }
    }

    fun initView() {
        findViewById<ImageView>(R.id.iv_change).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_exit).setOnClickListener(this)
        // The top bar with the change and exit buttons stays visible only to managers; INVISIBLE
        // keeps its space in the layout.
        if (RoomInstance.instance.isManager(HiyaBase.mid)) {
            findViewById<LinearLayout>(R.id.ll_top_layout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_top_layout).visibility = View.INVISIBLE
        }

        // Runs on each attach; after onDetachedFromWindow has cleared recordedMatId, the page is
        // loaded again.
        updateInfo(RoomInstance.instance.roomDetailJson?.fto_info)
    }

    var microphone_host: WordMicrophoneView? = null

    override fun getBoss(): AppBaseMicrophoneView? = null

    override fun getBossAvatar(): View? = null

    override fun getHostAvatar(): View? = null

    override fun setMicData(micRoomInfo: RoomMic?): Boolean {
        return super.setMicData(micRoomInfo)
    }

    override fun initGod(mic_cnt: Int?) {
        // Clears the old seat list and views before rebuilding, so calling this again does not add
        // duplicates.
        godViews.clear()
        findViewById<LinearLayout>(R.id.ll_mic_container).removeAllViews()
        // A null count gives 8 seats and a count below 1 is raised to 1; for example, null yields
        // the host plus seats 1 to 8, so 9 children.
        val maxIndex = (mic_cnt ?: 8).coerceAtLeast(1)
        // The host seat is built outside the loop and is not added to godViews, so only getHost
        // reaches it.
        microphone_host = WordMicrophoneView(context)
        microphone_host?.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = (0)
        }
        microphone_host?.setData(MicJson(1000))
        findViewById<LinearLayout>(R.id.ll_mic_container).addView(microphone_host)
        for (index in 1..maxIndex) {
            val wordMicrophoneView = WordMicrophoneView(context)
            wordMicrophoneView.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = (0)
            }
            wordMicrophoneView.setData(MicJson(index))
            godViews.add(wordMicrophoneView)
            findViewById<LinearLayout>(R.id.ll_mic_container).addView(wordMicrophoneView)
        }
    }


    override fun getHost(): AppBaseMicrophoneView? = microphone_host

    override fun isWorldMic() = true

    /**
     * The button is found by comparing the clicked view with findViewById results.
     */
    override fun onClick(v: View?) {
        when (v) {
            findViewById<ImageView>(R.id.iv_change) -> {
                // Opens the match's jump_url; the switch_click event is sent right after, whatever
                // that call does.
                HiyaBase.openActivityByUrl(context, RoomInstance.instance.roomDetailJson?.fto_info?.jump_url)
                val map = HashMap<String, Any?>()
                map["mid"] = HiyaBase.mid
                map["room_id"] = RoomInstance.instance.roomId
                val role = when {
                    RoomInstance.instance.isFangzhu() -> 0
                    RoomInstance.instance.isManager() -> 1
                    else -> null
                }
                role?.let { map["role"] = it }
                liveEvent(
                    "switch_click",
                    otype = "wc_watch_room",
                    map
                )
            }

            findViewById<ImageView>(R.id.iv_exit) -> {
                // Asks the server to unbind the match from the room; the room detail is refreshed
                // only after it succeeds, while the close_click event below is sent at once.
                mainThread(roomApi.unbindRoomFto(RoomInstance.instance.roomId))
                    .compose(RxLifecycleUtil.bindUntilEvent(context))
                    .progressSubscribe({
                        RoomHeartManager.instance.refreshDetail(false)
                    }, context)

                val map = HashMap<String, Any?>()
                map["mid"] = HiyaBase.mid
                map["room_id"] = RoomInstance.instance.roomId
                val role = when {
                    RoomInstance.instance.isFangzhu() -> 0
                    RoomInstance.instance.isManager() -> 1
                    else -> null
                }
                role?.let { map["role"] = it }
                liveEvent(
                    "close_click",
                    otype = "wc_watch_room",
                    map
                )

            }
        }
    }

    fun updateInfo(footballInfo: FtoInfoJson?) {
        val mat_id = footballInfo?.mat_id
        // Returns early when the match id has not changed. On the first call, a null info or a
        // null mat_id equals the initial null, so no web view is created.
        if (mat_id == recordedMatId) return
        recordedMatId = mat_id
        val url = footballInfo?.view_url
        // Creates the web view even when view_url is null, so the container is ready for a later
        // match.
        ensureWorldWebView()
        url?.let { worldWebView?.loadUrl(it) }
    }

    /**
     * 懒加载 WebView
     */
    private fun ensureWorldWebView() {
        if (worldWebView == null) {
            // getWebView is a nullable factory that can also return null; in either case no view
            // is added and worldWebView stays null.
            val createWebView = HiyaBase.getWebView
            if (createWebView != null) {
                val webView = createWebView(context)
                if (webView != null) {
                    worldWebView = webView
                    // Clears the container before adding, so it holds only this web view.
                    findViewById<RatioLayout>(R.id.fl_web).removeAllViews()
                    val layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    findViewById<RatioLayout>(R.id.fl_web).addView(webView, layoutParams)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Loads a blank page so the match page stops when the view leaves the window.
        worldWebView?.loadUrl("about:blank")
        recordedMatId = null
        super.onDetachedFromWindow()
        // Without a start time, for example after a second detach with no attach between them, no
        // duration event is sent.
        val start = mStartTime?: return
        val map = HashMap<String, Any?>()
        map["mid"] = HiyaBase.mid
        map["room_id"] = RoomInstance.instance.roomId
        val role = when {
            RoomInstance.instance.isFangzhu() -> 0
            RoomInstance.instance.isManager() -> 1
            else -> 2
        }
        map["role"] = role
        // Whole seconds by integer division: 90,500 ms shown gives dur 90.
        map["dur"] = (System.currentTimeMillis() - start) / 1000
        liveEvent(
            "watch_duration",
            otype = "wc_watch_room",
            map
        )
        mStartTime = null
    }
}
