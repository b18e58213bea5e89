/*
 * A full-screen overlay that drops in at the top of the current activity to show an invite
 * reminder. getView builds it, binds data with setData and adds it to a shared FrameLayout
 * container on the window's decor view, which getRootView creates once; the caller then calls show
 * to play the slide-in. For anchor-type data, show also starts a one-second countdown. The close
 * button, room taps, the accept call and the end of the countdown all call stop, which slides the
 * overlay out and then removes it in performDismiss. isShow records its progress: 0 not shown, 1
 * sliding in, 2 shown.
 */
package com.global.live.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.live.LiveApi
import com.global.live.app.R
import com.global.live.json.chat.ImMsgRemindData
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.group.GroupHandler
import com.global.live.utils.OpenRoomUtils
import com.global.live.ui.live.view.AvatarView

open class MvpInviteLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set by setData and read later by the click handlers, openInviteRoom and the countdown, which
     * changes its duration in place.
     */
    var mData: ImMsgRemindData? = null

    val dp9 by lazy {
        UIUtils.dpToPx(9f)
    }
    val dp33 by lazy {
        UIUtils.dpToPx(33f)
    }

    /**
     * Reset in setData; the close and user-tap events report the milliseconds since then as
     * "time", e.g. a tap 3500 ms after setData sends 3500.
     */
    var time: Long = System.currentTimeMillis()

    private lateinit var mTopInAnimation: Animation
    private lateinit var mTopOutAnimation: Animation
    private lateinit var mTopOutAnimation200: Animation

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_mvp_invite, this)
        // Top padding is the status bar height minus 5dp, so the content starts just under the
        // status bar and overlaps it by 5dp.
        setPadding(0, StatusBarHeightUtil.getStatusBarHeight(context) - UIUtils.dpToPx(5f), 0, 0)
        mTopInAnimation = AnimationUtils.loadAnimation(context, com.global.resource.R.anim.top_dialog_in)
        mTopOutAnimation = AnimationUtils.loadAnimation(context, com.global.resource.R.anim.top_dialog_out)
        mTopOutAnimation200 = AnimationUtils.loadAnimation(context, com.global.resource.R.anim.top_dialog_out200)
        // Only the in-animation changes isShow; both out animations end in performDismiss, so the
        // view is removed only after the slide-out finishes.
        mTopInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                isShow = 2 //执行完成in的动画 改变状态
            }
        })
        mTopOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                performDismiss()
            }
        })
        mTopOutAnimation200.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                performDismiss()
            }
        })

        // Accepts the match by match_id and handles the result on the main thread; success and
        // error both close the overlay fast, and the error is shown as a toast first.
        findViewById<LinearLayout>(R.id.ll_time).setOnClickListener {
            val hashMap = HashMap<String, Any?>()
            hashMap["host_id"] = AccountManager.getInstance().id
            context.liveEvent("click", "chat_button", hashMap)
            LiveApi().doubleRoomAccept(mData?.groupMsgJson?.match_id)
                .mainThread()
                .subscribe({
                    // Without a scheme, a room opens only when the returned room_id is positive;
                    // with a scheme, openInviteRoom follows the URL and ignores the id.
                    if (mData?.groupMsgJson?.v_v_scheme.isNullOrEmpty()) {
                        if ((it.room_id ?: 0L) > 0)
                            openInviteRoom(it.room_id ?: 0L)

                    } else {
                        openInviteRoom(it.room_id ?: 0L)
                    }
                    stop(true)
                }, {
                    ToastUtil.showLENGTH_SHORT(it)
                    stop(true)
                })
        }
    }

    /**
     * Data of type MVP_INVITE_USER shows the inviter row, logs a show event and wires the taps;
     * any other data, null included, shows the anchor block. Both branches return true.
     */
    fun setData(data: ImMsgRemindData?): Boolean {
        mData = data
        if (data != null && data.groupMsgJson?.type == GroupHandler.MVP_INVITE_USER) {
            time = System.currentTimeMillis()
            findViewById<LinearLayout>(R.id.ll_user).visibility = View.VISIBLE
            findViewById<AvatarView>(R.id.avatar_view).setAvatar(data.groupMsgJson?.inviter)

            val hashMap = HashMap<String, Any?>()
            hashMap["number"] = mData?.groupMsgJson?.match_times
            hashMap["mid"] = AccountManager.getInstance().id
            hashMap["host_id"] = mData?.groupMsgJson?.inviter?.id
            hashMap["from"] = if (mData?.groupMsgJson?.invite_type == 1) "host" else "system"
            context.liveEvent("show", "double_room_entrance", hashMap)

            // The root and the user row both lead to clickUser.
            findViewById<FrameLayout>(R.id.fl_root).setOnClickListener {
                clickUser()
            }
            findViewById<LinearLayout>(R.id.ll_user).setOnClickListener {
                clickUser()
            }
            // INVISIBLE keeps the close button's space in the layout, and its click listener is
            // still set below.
            val data_alive = mData?.groupMsgJson?.hide_close == true
            if (data_alive) {
                findViewById<ImageView>(R.id.iv_close).visibility = View.INVISIBLE
            }
            findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                val hashMap = HashMap<String, Any?>()
                hashMap["number"] = mData?.groupMsgJson?.match_times
                hashMap["type"] = 1
                hashMap["time"] = System.currentTimeMillis() - time
                hashMap["mid"] = AccountManager.getInstance().id
                hashMap["host_id"] = data.groupMsgJson?.inviter?.id
                hashMap["from"] = if (data.groupMsgJson?.invite_type == 1) "host" else "system"
                context.liveEvent("click", "double_room_entrance", hashMap)
                stop(true)
            }
            return true
        } else {
            // In this branch the close button only closes the overlay and logs no click event.
            findViewById<FrameLayout>(R.id.ll_anchor).visibility = View.VISIBLE
            val hashMap = HashMap<String, Any?>()
            hashMap["host_id"] = AccountManager.getInstance().id
            context.liveEvent("show", "remind_pop_up", hashMap)
            findViewById<ImageView>(R.id.iv_close).setOnClickListener {

                stop(true)
            }

            return true
        }
    }

    /**
     * Logs the click with type 0, where the close button logs type 1, then opens the message's
     * room_id, using 0 when it is absent.
     */
    fun clickUser() {
        val hashMap = HashMap<String, Any?>()
        hashMap["number"] = mData?.groupMsgJson?.match_times
        hashMap["type"] = 0
        hashMap["time"] = System.currentTimeMillis() - time
        hashMap["mid"] = AccountManager.getInstance().id
        hashMap["from"] = if (mData?.groupMsgJson?.invite_type == 1) "host" else "system"
        context.liveEvent("click", "double_room_entrance", hashMap)
        openInviteRoom(mData?.groupMsgJson?.room_id ?: 0)
        stop(true)
    }

    private fun openInviteRoom(roomId: Long) {
        // A non-empty v_v_scheme wins and roomId goes unused; otherwise the room opens by id with
        // the source "mvp".
        if (mData?.groupMsgJson?.v_v_scheme.isNullOrEmpty()) {
            OpenRoomUtils.openRoom(context, roomId, "mvp")
        } else {
            HiyaBase.openActivityByUrl(
                context,
                mData?.groupMsgJson?.v_v_scheme ?: ""
            )
        }
    }

    /**
     * Returns early once the view is detached; otherwise it needs context to be an Activity, or
     * the cast throws.
     */
    fun performDismiss() {
        if (isDetachWindow) {
            return
        }
        getRootView(context as Activity).removeView(this)
    }

    /**
     * show acts only from 0, so repeated calls neither restart the animation nor start a second
     * countdown.
     */
    var isShow = 0


    fun show() {
        if (isShow == 0) {
            isShow = 1
            startAnimation(mTopInAnimation)
            // The anchor type shows "Chat(n)" and starts the countdown, which ticks once per
            // second.
            if (mData?.groupMsgJson?.type == GroupHandler.MVP_INVITE_ANCHOR) {
                findViewById<TextView>(R.id.tv_time).text =
                    "Chat(${mData?.groupMsgJson?.duration})"
                postDelayed(runnable, 1000)
            }
        }
    }

    /**
     * isFast chooses top_dialog_out200 over top_dialog_out; every caller in this class passes
     * true.
     */
    fun stop(isFast: Boolean = false) {
        isStop = true
        val rootView = getRootView(context as Activity)
        //如果当前Layout在栈顶，就播放离开的动画在移除，否则直接移除
        if (rootView.childCount > 0 && rootView.getChildAt(rootView.childCount - 1) == this) {
            if (isFast) {
                startAnimation(mTopOutAnimation200)
            } else {
                startAnimation(mTopOutAnimation)
            }
        } else {
            performDismiss()
        }
    }

    private var isDetachWindow = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isDetachWindow = false
    }

    /**
     * The flag is set before the animations are cancelled, so any later performDismiss returns
     * without touching the container.
     */
    override fun onDetachedFromWindow() {
        isDetachWindow = true
        super.onDetachedFromWindow()
        mTopInAnimation.cancel()
        mTopOutAnimation.cancel()
        mTopOutAnimation200.cancel()
    }

    var isStop = false

    /**
     * Each tick takes one from duration, e.g. 3 shows 2, then 1, and the third tick reaches 0 and
     * closes the overlay. A missing duration counts as 0, so it becomes -1 and the overlay closes
     * on the first tick.
     */
    val runnable = object : Runnable {
        override fun run() {
            mData?.groupMsgJson?.duration = (mData?.groupMsgJson?.duration ?: 0L) - 1L
            if ((mData?.groupMsgJson?.duration ?: 0L) <= 0L) {
                removeCallbacks(this)
                stop(true)
            } else {
                findViewById<TextView>(R.id.tv_time).text =
                    StringProtoUtil.getString("md5_aa8af3ebe14831a7cd1b6d1383a03755") + "(${mData?.groupMsgJson?.duration})"
                postDelayed(this, 1000)
            }

        }
    }

    companion object {

        /**
         * Returns null without an activity; otherwise the overlay gets MATCH_PARENT params (-1),
         * is bound and is added on top of the shared container. The caller must still call show.
         */
        fun getView(activity: Activity?, imMsgRemindData: ImMsgRemindData): MvpInviteLayout? {
            if (activity == null) return null
            val layout = getRootView(activity)
            val layout1 = MvpInviteLayout(activity)
            layout1.layoutParams = ViewGroup.LayoutParams(-1, -1)
            layout1.setData(imMsgRemindData)
            layout.addView(layout1)
            return layout1
        }

        /**
         * Finds the container by its fixed id in the decor view and creates it only when absent,
         * so every overlay shares one container and stop can test which one is on top.
         */
        fun getRootView(activity: Activity): ViewGroup {
            val group = activity.window.decorView as ViewGroup
            var layout = group.findViewById<FrameLayout>(com.global.resource.R.id.mvp_invite_layout)
            if (layout == null) {
                layout = FrameLayout(activity)
                layout.layoutParams = FrameLayout.LayoutParams(-1, -1)
                layout.id = com.global.resource.R.id.mvp_invite_layout
                group.addView(layout)
            }
            return layout
        }
    }

}
