/*
 * Hosts a Cocos game in a view added to a host FrameLayout and forwards app events to the game.
 * The init block inflates the layout, sizes the game container, starts CocosHelper and schedules a
 * delayed reveal, while initSuccess reveals it sooner and hides the loading views. Every inbound
 * signal (EventBus game and connection events, foreground and background changes from
 * ProcessDelegate, and onResume) becomes a named action passed to callHandler, which runs
 * HYCCGamesJSB.excuteGameAction on the GL thread. Attaching registers with EventBus and
 * ProcessDelegate, and detaching undoes both and cancels the pending reveal.
 */
package com.global.live.ui.live.game

import android.app.Activity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.global.live.utils.UIUtils
import com.global.live.app.R
import com.global.live.event.ConnectedStatusEvent
import com.global.live.event.GameActionEvent
import com.global.live.ui.live.event.RefillSuccessToGameEvent
import com.global.live.widget.BaseWebGameSheet
import com.global.live.widget.pag.MyPAGView
import com.quavidex.android.games.jsb.HYCCGamesJSB
import com.solvevio.delegate.ProcessDelegate
import org.cocos2dx.lib.CocosHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class WebGameSheet(val activity: Activity, val url: String?, var contentView: View) : BaseWebGameSheet(activity), ProcessDelegate.OnAppForegroundChangeListener {

    fun getLayoutResId(): Int = R.layout.sheet_web_game

    /**
     * Kept as one instance so removeCallbacks in onDetachedFromWindow cancels the exact Runnable
     * posted in init.
     */
    val runnable = Runnable {
        findViewById<FrameLayout>(R.id.game_view).visibility = VISIBLE
    }
    var cocosHelper: CocosHelper? = null

    init {
        LayoutInflater.from(activity).inflate(getLayoutResId(), this)
        // This is registered here and again on each attach, and removed in onDetachedFromWindow.
        ProcessDelegate.getInstance().registerListener(this)
        // Game view keeps a 375:437 aspect ratio at full screen width
        val width = UIUtils.getScreenWidth()
        // Integer math truncates, e.g. a 1080 px screen gives 1080 * 437 / 375 = 1258 px.
        val height = width * 437 / 375
        val layoutParams = FrameLayout.LayoutParams(width, height)
        findViewById<FrameLayout>(R.id.game_view).layoutParams = layoutParams
        // This id lets showOption detect an instance already inside contentView.
        id = R.id.id_webview_game

        // The context is cast to Activity, so construction throws ClassCastException if it is any
        // other Context.
        cocosHelper = CocosHelper(context as Activity, findViewById<FrameLayout>(R.id.game_view))
        cocosHelper?.start()

        // Reveal the game view after 5 seconds even without an init callback
        postDelayed(runnable, 1000 * 5L)
    }

    override fun callHandler(name: String, data: String?) {
        // Actions are queued to the GL thread rather than run on the caller's thread; if
        // cocosHelper is null the action is silently dropped.
        cocosHelper?.runOnGLThread(Runnable {
            HYCCGamesJSB.excuteGameAction(name, data)
        })
    }

    /**
     * Returns false without calling super, so key events are not dispatched to child views.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return false
    }

    override fun initSuccess() {
        findViewById<FrameLayout>(R.id.game_view).visibility = VISIBLE
        findViewById<LinearLayout>(R.id.ll_loading).visibility = GONE
        findViewById<MyPAGView>(R.id.lottie_loading).visibility = GONE
    }

    override fun onResume() {
        val jsonObject = JSONObject()
        // Same payload that onForeground sends, telling the game it is visible.
        jsonObject.put("visibility",  true)
        callHandler("visibleChange", jsonObject.toString())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus throws if a subscriber registers twice, so the check keeps repeated attaches
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // The remove-then-register pair leaves the listener registered after every attach,
        // whatever the init registration did.
        ProcessDelegate.getInstance().removeListener(this)
        ProcessDelegate.getInstance().registerListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        ProcessDelegate.getInstance().removeListener(this)
        removeCallbacks(runnable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refillSuccess(event: RefillSuccessToGameEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gameAction(event: GameActionEvent) {
        callHandler("gameAction", event.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun connectedStatus(event: ConnectedStatusEvent) {
        // The status is sent in its toString form, not as JSON.
        callHandler("connectedStatus", event.status.toString())
    }

    override fun onForeground(activity: Activity?, duration: Long, start: Long, end: Long) {
        val jsonObject = JSONObject()
        jsonObject.put("visibility",  true)
        callHandler("visibleChange", jsonObject.toString())
    }

    override fun onBackground(activity: Activity?, duration: Long, start: Long, end: Long) {
        val jsonObject = JSONObject()
        jsonObject.put("visibility",  false)
        callHandler("visibleChange", jsonObject.toString())
    }

    override fun showOption() {
        // Adds this view only if no view with that id is already under contentView; the cast
        // throws if contentView is not a FrameLayout.
        if (contentView.findViewById<View>(R.id.id_webview_game) == null) {
            (contentView as FrameLayout).addView(this)
            id = R.id.id_webview_game
        }
    }

    override fun dismiss() {
    }

    /**
     * Not consuming touches lets them go back to the parent view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
