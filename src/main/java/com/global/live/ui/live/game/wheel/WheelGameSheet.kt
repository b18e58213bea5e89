/*
 * Drives a centre sheet for a room wheel game. It keeps the current `CircleInfoJson` in sync with
 * the server through `setData`, which is fed by join responses, by `RoomInstance` expand-listener
 * callbacks and by the cached room state at creation. A status-3 round runs as a loop:
 * `showWheelResult` starts or resumes the wheel, and `WheelFrameLayout.animationEnd` posts
 * `wheelResultRunnable` after `stayTime`. `updateWheelResult` then shows the out sheet, and that
 * sheet's `startDismiss` spins the wheel again until a winner sheet ends it. Posted runnables,
 * dialogs, animations and the listener are all released in `onDetachedFromWindow`.
 */
package com.global.live.ui.live.game.wheel

import android.animation.Animator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.base.HiyaBase
import com.global.base.download.DownloaderAssets
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.CircleInfoJson
import com.global.base.json.live.CircleJoinJson
import com.global.base.utils.FastClickUtils
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.api.room.RoomApi
import com.global.live.background.AppInstances
import com.global.live.room.R
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletTextView

import kotlin.math.roundToLong

/**
 * Handles its own clicks, and holds the wheel state the room view layer pushes into it.
 */
class WheelGameSheet(activity: Activity) : BaseCenterSheet(activity), View.OnClickListener {
    /**
     * Last state accepted by `setData`, and read by `join`, the countdown and the result logic. It
     * is null until the first non-null, accepted update.
     */
    var circleInfoJson: CircleInfoJson? = null

    var onSheetShowCreateListener: OnSheetShowCreateListener? = null
    private val roomApi: RoomApi by lazy {
        RoomApi()
    }

    /**
     * Copied from `RoomInstance` on every accepted `setData`. It is the local base time for
     * `showWheelResult`'s elapsed-time sync and the countdown fallback when the server gives no
     * timestamp.
     */
    var wheelUpdateTime: Long = 0
    public override fun getLayoutResId(): Int? {
        return R.layout.sheet_wheel_game
    }

    /**
     * Each view is matched by identity against `findViewById`, and the first match returns.
     * `tv_wheel_join` gets no listener in `init`, so its branch here only runs if a listener is
     * attached elsewhere.
     */
    public override fun onClick(v: View?) {
        // Every click is ignored unless `FastClickUtils.isFastClick()` returns true.
        if (FastClickUtils.isFastClick()) {
            if (v === findViewById<View>(R.id.iv_live_wheel_report)) {
                HiyaBase.openActivityByUrl(context,
                    LiveConfig.liveConfig.web_url_config?.circle_url)
                return
            }
            if (v === findViewById<View>(R.id.iv_live_wheel_close)) {
                dismiss()
                return
            }
            if (v === findViewById<View>(R.id.tv_wheel_join)) {
                join()
                return
            }
            if (v === findViewById<View>(R.id.tv_wheel_close_game)) {
                // Closing is offered only while the status is 0 or 2. Otherwise the click does
                // nothing.
                if (circleInfoJson != null && (circleInfoJson!!.status == 0 || circleInfoJson!!.status == 2)) {
                    GLAlertDialog.Builder(mActivity)
                        .setMessage(com.global.resource.R.string.Are_you_sure_you_want_to_close_this_game,
                            com.global.resource.R.string.Alert)
                        .setConfirm(com.global.resource.R.string.Close) { circleStop() }
                        .show()
                }
                return
            }
            if (v === findViewById<View>(R.id.ll_wheel_start)) {
                join()
                return
            }
            if (v === findViewById<View>(R.id.tv_wheel_start)) {
                // Start needs a manager and at least two joined users. This is the same rule that
                // sets `tv_wheel_start` to full alpha in `setData`.
                if (RoomInstance.getInstance().isManager() && (circleInfoJson?.join_users?.size ?: 0) > 1) {
                    circleStart()
                }
            }
        }
    }

    /**
     * Asks `RoomHeartManager` for another info update after `delay` ms, unless the sheet is
     * already dismissed.
     */
    fun updateInInfo(delay: Long) {
        if (isDismiss) return
        RoomHeartManager.getInstance().updateInInfo(delay)
    }

    /**
     * Fetches circle info through `RoomHeartManager`. On each callback while the sheet is shown,
     * it schedules a follow-up in 10 s, so polling continues for as long as the sheet lives.
     */
    fun wheelInfo() {
        RoomHeartManager.getInstance().liveCircleInfo(mActivity) {
            if (isDismiss) {
                return@liveCircleInfo
            }
            updateInInfo(10000)
        }
    }

    /**
     * Runs the checks in order: state open (0 or 2), join button not dimmed, `iGame()` false, room
     * not full, then ticket confirmation. Only when all pass does it call `circleJoin` directly.
     */
    fun join() {
        if (circleInfoJson == null || (circleInfoJson!!.status != 0 && circleInfoJson!!.status != 2)) {
            return
        }
        // `setData` dims the join button to 0.3 when the room is full, so this alpha check is how
        // a full room shows up here, for example 8 of 8 users.
        if (findViewById<View>(R.id.tv_wheel_join).visibility == View.VISIBLE &&
            findViewById<View>(R.id.tv_wheel_join).alpha < 1.0f
        ) {
            ToastUtil.showLENGTH_LONG_CENTER(com.global.resource.R.string.Participants_are_full)
            return
        }
        if (findViewById<WheelFrameLayout>(R.id.rl_wheel).iGame()

        ) return
        if ((circleInfoJson?.join_users?.size ?: 0)
            >= (circleInfoJson?.max_user ?: 0)
        ) return
        // A paid round shows the deduction dialog first, unless the user earlier ticked "don't
        // remind" and saved `key_wheel_game_again` as true.
        if ((circleInfoJson?.ticket ?: 0) > 0 && !AppInstances.getCommonPreference()
                .getBoolean("key_wheel_game_again",
                    false)) {
            showJoiningTheGameWillDeduct()
            return
        }
        circleJoin()
    }

    /**
     * Join request. `mainThread`, `bindUntilEvent` and `progressSubscribe` deliver the result on
     * the UI thread, tied to the sheet's lifecycle.
     */
    fun circleJoin() {
        roomApi.liveCircleJoin(RoomInstance.getInstance().roomId, HiyaWalletRequestManager.ROOM_TURNTABLE_NOTENOUGH)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ circleJoinJson: CircleJoinJson? ->
                if (circleJoinJson == null) {
                    return@progressSubscribe
                }
                // A null body or a response status of 1 leaves the sheet unchanged. Otherwise the
                // returned `circle_info` goes through the normal `setData` path.
                if (circleJoinJson.status == 1) return@progressSubscribe
                val circleInfoJson = circleJoinJson.circle_info
                setData(circleInfoJson)
            }, mActivity)
    }

    /**
     * The response body is ignored, so the sheet only changes when a later `setData` arrives.
     */
    fun circleStart() {
        roomApi.liveCircleStart(RoomInstance.getInstance().roomId)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ }, mActivity)
    }

    /**
     * On success, the sheet dismisses itself and marks the cached room wheel info as status 1.
     * That makes `init` skip this cached state next time.
     */
    fun circleStop() {
        roomApi.liveCircleStop(RoomInstance.getInstance().roomId)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
                dismiss()
                // This is updated locally so room-level state agrees without waiting for the next
                // push.
                val wheelInfo = RoomInstance.getInstance().wheelInfo
                wheelInfo?.status = 1
                if (onSheetShowCreateListener != null) {
                    onSheetShowCreateListener!!.showCreateSheet()
                }
            }, mActivity)
    }

    /**
     * Central state update. Updates are dropped while the sheet is dismissed, while the wheel is
     * playing (`isPlay`), or when `data` is null. This keeps a running animation from being reset
     * by mid-spin pushes.
     */
    fun setData(data: CircleInfoJson?) {
        if (isDismiss) return
        if (findViewById<WheelFrameLayout>(R.id.rl_wheel).isPlay) return
        if (data == null) return
        circleInfoJson = data
        // This is captured on every accepted update, and the countdown and result sync both
        // measure from it.
        wheelUpdateTime = RoomInstance.getInstance().wheelUpdateTime
        if (data.status == 0) {
            findViewById<WheelFrameLayout>(R.id.rl_wheel).setData(data)
            updateInInfo(10000)
        }
        if (data.status == 2) {
            findViewById<WheelFrameLayout>(R.id.rl_wheel).setData(data)
            updateCountdown(data)
            updateInInfo(10000)
        }
        // Status 3 closes any pending ticket dialog and starts the result sequence. `post` defers
        // it to the view's message queue instead of running it inside `setData`.
        if (data.status == 3) {
            if (joiningTheGameWillDeduct != null) {
                joiningTheGameWillDeduct!!.dismiss()
            }
            post { showWheelResult() }
        } else {
            findViewById<SafeLottieAnimationView>(R.id.iv_lottie_countdown).visibility = View.GONE
            findViewById<FilletTextView>(R.id.ll_lottie_countdown_bg).visibility = View.GONE
        }
        // Status 1 applies the data, closes the sheet and returns before any text updates. When
        // `iGame()` is true and tickets were charged, the user is told the round was cancelled. A
        // manager is offered the create sheet.
        if (data.status == 1) {
            findViewById<WheelFrameLayout>(R.id.rl_wheel).setData(data)
            dismiss()
            if (findViewById<WheelFrameLayout>(R.id.rl_wheel).iGame()
            ) {
                if ((circleInfoJson?.ticket ?: 0) > 0) {
                    ToastUtil.showLENGTH_LONG_CENTER(com.global.resource.R.string.This_round_is_cancelled)
                }
            }
            if (RoomInstance.getInstance().isManager()
                && onSheetShowCreateListener != null) {
                onSheetShowCreateListener!!.showCreateSheet()
            }
            return
        }
        // Status 4 dismisses but, unlike status 1, falls through. The title, prize and button
        // states below are still written.
        if (data.status == 4) {
            dismiss()
        }
        // This shows joined users over the maximum, for example 3 users with `max_user` 8 gives
        // "3/8". Null `join_users` counts as 0.
        findViewById<TextView>(R.id.tv_wheel_title).text =
            ("" + (if (data.join_users == null) 0 else data.join_users!!.size) + "") + "/" + data.max_user
        findViewById<TextView>(R.id.tv_wheel_prizes).text =
            "" + if (data.rewards == null) 0L else data.rewards!!
        if (RoomInstance.getInstance().isManager()) {
            if (data.status == 0 || data.status == 2) {
                findViewById<View>(R.id.tv_wheel_close_game).alpha = 1.0f
                if ((circleInfoJson?.join_users?.size ?: 0) > 1) {
                    findViewById<View>(R.id.tv_wheel_start).alpha = 1.0f
                } else {
                    findViewById<View>(R.id.tv_wheel_start).alpha = 0.5f
                }
            } else {
                findViewById<View>(R.id.tv_wheel_close_game).alpha = 0.5f
                findViewById<View>(R.id.tv_wheel_start).alpha = 0.5f
            }
        }
        if (data.status == 0 || data.status == 2) {
            if (data.status == 2) {
                findViewById<View>(R.id.ll_remain_sec).visibility =
                    View.VISIBLE
            } else {
                findViewById<View>(R.id.ll_remain_sec).visibility =
                    View.GONE
            }
            // When `isWheelGame()` returns true, the join button and price row stay hidden and the
            // method ends. Only the remaining-seconds row has been updated.
            if (RoomInstance.getInstance().isWheelGame()) {
                findViewById<View>(R.id.tv_wheel_join).visibility =
                    View.GONE
                findViewById<View>(R.id.ll_wheel_join_prize).visibility =
                    View.GONE
                return
            }
            findViewById<View>(R.id.tv_wheel_join).visibility = View.VISIBLE
            findViewById<View>(R.id.ll_wheel_join_prize).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.tv_wheel_join_prize).text =
                "" + if (data.ticket == null) 0 else data.ticket!!.toString()
            // A full room dims the join controls. `join` reads this alpha back to show the
            // "participants are full" toast.
            if ((circleInfoJson?.join_users?.size ?: 0)
                >= (circleInfoJson?.max_user ?: 0)
            ) {
                findViewById<View>(R.id.tv_wheel_join).alpha = 0.3f
                findViewById<View>(R.id.ll_wheel_join_prize).alpha = 0.6f
            } else {
                findViewById<View>(R.id.tv_wheel_join).alpha = 1.0f
                findViewById<View>(R.id.ll_wheel_join_prize).alpha = 1.0f
            }
            return
        }
        findViewById<View>(R.id.ll_remain_sec).visibility = View.GONE
        findViewById<View>(R.id.tv_wheel_join).visibility = View.GONE
        findViewById<View>(R.id.ll_wheel_join_prize).visibility =
            View.GONE
    }


    /**
     * Everything the sheet posted or registered is undone here. Without this, the countdown
     * runnable and the expand listener would keep calling into a detached sheet.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(mCountdownRunnable)
        if (joiningTheGameWillDeduct != null) {
            joiningTheGameWillDeduct!!.dismiss()
        }
        removeCallbacks(wheelResultRunnable)
        removeCallbacks(joiningTheGameWillDeductRunnable)
        findViewById<SafeLottieAnimationView>(R.id.iv_lottie_countdown).cancelAnimation()
        findViewById<SafeLottieAnimationView>(R.id.iv_lottie_background).cancelAnimation()
        RoomInstance.getInstance().unregisterOnExpandListener(onRoomChangedListener)
        super.onDetachedFromWindow()
    }

    /**
     * Self-rescheduling once a second. The timer runnable is removed first so repeated calls never
     * stack timers. Note it reads `circleInfoJson` rather than the `data` parameter.
     */
    fun updateCountdown(data: CircleInfoJson? = circleInfoJson) {
        removeCallbacks(mCountdownRunnable)
        // End time: server timestamp corrected by the clock difference, or the local update time
        val time =
            1000 * (circleInfoJson?.remain_sec ?: 0L) +
                    if (circleInfoJson == null || circleInfoJson!!.timestamp == null) wheelUpdateTime else circleInfoJson!!.timestamp!!
                        .plus(RoomInstance.getInstance().wheelDifferenceTime ?: 0L)
        // Example: `remain_sec` 5 with `timestamp` 1,000,000 and difference 200 gives an end of
        // 1,006,200. At 1,003,700, delta is 2,500, shown as "2s" because the integer division runs
        // before rounding.
        val delta = time - System.currentTimeMillis()
        var text: String
        // Once the end has passed, "0s" is shown and no tick is reposted. A heart update is
        // requested in 3 s to fetch the next state.
        if (delta < 0) {
            text = 0.toString() + "s"
            updateInInfo(3000)
        } else {
            postDelayed(mCountdownRunnable, 1_000)
            text = (delta / 1_000).toDouble().roundToLong().toString() + "s"
        }
        findViewById<TextView>(R.id.tv_remain_sec).text = text
    }

    private val mCountdownRunnable = Runnable { updateCountdown() }
    /**
     * Live deduction dialog, or null. Its dismiss listener resets it to null, so later dismiss
     * calls in `setData`, the runnable and detach do nothing.
     */
    var joiningTheGameWillDeduct: GLAlertDialog.Builder? = null
    /**
     * Confirming joins the game and, if the box was ticked, saves the preference that makes `join`
     * skip this dialog later. The dialog closes itself after 10 s.
     */
    fun showJoiningTheGameWillDeduct() {
        var dontRemindAgain = false
        joiningTheGameWillDeduct = GLAlertDialog.Builder(mActivity)
            .setMessage(context.getString(com.global.resource.R.string.Joining_the_game_will_deduct,
                (circleInfoJson?.ticket ?: 0).toString()),
                mActivity.getString(com.global.resource.R.string.Attention))
            .setConfirm(com.global.resource.R.string.Confirm) {
                if (dontRemindAgain) {
                    AppInstances.getCommonPreference()
                        .edit()
                        .putBoolean("key_wheel_game_again", true)
                        .apply()
                }
                circleJoin()
            }
            .setSelectText(mActivity.getString(com.global.resource.R.string.Don_remind_me_again)) {
                // This flips the selector's state and mirrors it into the local flag the confirm
                // callback reads.
                dontRemindAgain = !it.isSelected
                it.isSelected = dontRemindAgain
            }
        joiningTheGameWillDeduct?.setDismissListener { joiningTheGameWillDeduct = null }
        joiningTheGameWillDeduct?.show()
        // Auto-close after 10 s, handled by `joiningTheGameWillDeductRunnable`. Detach also
        // cancels this post.
        postDelayed(joiningTheGameWillDeductRunnable, (10 * 1_000).toLong())
    }

    private val joiningTheGameWillDeductRunnable = Runnable {
        if (joiningTheGameWillDeduct != null) {
            joiningTheGameWillDeduct!!.dismiss()
        }
    }

    /**
     * Resumes the round at the point matching time already spent. It needs at least two users and
     * no wheel already playing. `isPlay` is set before any animation so concurrent `setData` calls
     * are ignored until `updateWheelResult` clears it.
     */
    fun showWheelResult(data: CircleInfoJson? = circleInfoJson) {
        if (findViewById<WheelFrameLayout>(R.id.rl_wheel).isPlay) return
        if (data == null) return
        if (data.join_users == null || data.join_users!!.size == 0) return
        if (isDismiss) return
        if (data.join_users!!.size < 2) return
        findViewById<WheelFrameLayout>(R.id.rl_wheel).isPlay = true
        // Time already spent in the round; the wheel resumes at the matching stage
        val syncTime = ((data.elapsed_mil_sec ?: 0L)
            + System.currentTimeMillis()
            - wheelUpdateTime)
        // Phase 1 is still inside the countdown. The countdown Lottie plays, and when it ends it
        // hides itself and starts the first spin.
        if (syncTime < WheelGameUtils.countdownTime) {
            findViewById<WheelFrameLayout>(R.id.rl_wheel).setData(data)
            findViewById<SafeLottieAnimationView>(R.id.iv_lottie_countdown).visibility = View.VISIBLE
            findViewById<FilletTextView>(R.id.ll_lottie_countdown_bg).visibility = View.VISIBLE
            findViewById<FilletTextView>(R.id.ll_lottie_countdown_bg).startAnimation(mAlphaInAnimation)
            DownloaderAssets.loadAndStartLottie(context,
                findViewById<SafeLottieAnimationView>(R.id.iv_lottie_countdown),
                10017L)
            findViewById<SafeLottieAnimationView>(R.id.iv_lottie_countdown).addAnimatorListener(object :
                    Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    findViewById<SafeLottieAnimationView>(R.id.iv_lottie_countdown).visibility =
                        View.GONE
                    findViewById<FilletTextView>(R.id.ll_lottie_countdown_bg).visibility =
                        View.GONE
                    findViewById<SafeLottieAnimationView>(R.id.iv_lottie_countdown).cancelAnimation()
                    findViewById<WheelFrameLayout>(R.id.rl_wheel).wheel()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            return
        }
        // Phase 2 covers the spin cycles, where each elimination takes `allAnimatorTime` and there
        // are `size - 2` of them, plus a final spin and its stay time.
        if (syncTime <
            WheelGameUtils.countdownTime
            + (data.join_users!!.size - 2) * WheelGameUtils.allAnimatorTime
            + WheelGameUtils.animatorTime + WheelGameUtils.stayTime) {
            findViewById<SafeLottieAnimationView>(R.id.iv_lottie_countdown).visibility = View.GONE
            findViewById<FilletTextView>(R.id.ll_lottie_countdown_bg).visibility = View.GONE
            // Example: if `syncTime` is `countdownTime + 2*allAnimatorTime + animatorTime + x`,
            // with x under `stayTime` and the remainder under `allAnimatorTime`, then `wheelNum`
            // is 2. The wheel is set at rotation stage 2, and the result is posted after `stayTime
            // - x`.
            val wheelNum =
                ((syncTime - WheelGameUtils.countdownTime) / WheelGameUtils.allAnimatorTime)
            val time = (syncTime - WheelGameUtils.countdownTime) % WheelGameUtils.allAnimatorTime
            findViewById<WheelFrameLayout>(R.id.rl_wheel).setData(data, wheelNum.toInt())
            // If the remainder is within `animatorTime`, the spin is still running, so `wheel()`
            // restarts it. If it is past spin plus stay, the out sheet opens at once with the
            // leftover as its delay.
            if (time > WheelGameUtils.animatorTime) {
                if (time - WheelGameUtils.animatorTime > WheelGameUtils.stayTime) {
                    updateWheelResult(wheelNum.toInt(),
                        time - WheelGameUtils.animatorTime - WheelGameUtils.stayTime)
                } else {
                    findViewById<WheelFrameLayout>(R.id.rl_wheel).rotationWheel()
                    postDelayed(wheelResultRunnable,
                        WheelGameUtils.stayTime - (time - WheelGameUtils.animatorTime))
                }
            } else {
                findViewById<WheelFrameLayout>(R.id.rl_wheel).wheel()
            }
        } else {
            // Phase 3 means the round is over. The final result is applied, and
            // `updateWheelResult` proceeds from the wheel's eliminated index.
            findViewById<SafeLottieAnimationView>(R.id.iv_lottie_countdown).visibility = View.GONE
            findViewById<SafeLottieAnimationView>(R.id.iv_lottie_countdown).visibility =
                View.GONE
            findViewById<WheelFrameLayout>(R.id.rl_wheel).setResultData(data)
            updateWheelResult(findViewById<WheelFrameLayout>(R.id.rl_wheel).eliminatedIndex)
        }
    }

    /**
     * Posted after `stayTime` by `animationEnd`, or with the remaining stay in phase 2. It moves
     * the round to the next elimination.
     */
    private val wheelResultRunnable = Runnable {
        updateWheelResult(findViewById<WheelFrameLayout>(R.id.rl_wheel).eliminatedIndex)
    }

    /**
     * Past the last `lose_user`, play ends and info is refetched. While more than two slots
     * remain, an out sheet names the removed member, and its `startDismiss` spins again. At two or
     * fewer, the winner sheet is shown and this sheet closes.
     */
    fun updateWheelResult(index: Int, delay: Long? = null) {
        if (index >= (circleInfoJson?.result?.lose_user?.size ?: 0)
        ) {
            findViewById<WheelFrameLayout>(R.id.rl_wheel).isPlay = false
            wheelInfo()
            return
        }
        if (findViewById<WheelFrameLayout>(R.id.rl_wheel).selectSize() > 2) {
            val sheet =
                WheelGameOutSheet(mActivity,
                    findViewById<WheelFrameLayout>(R.id.rl_wheel).gerRomoveMember(),
                    delay)
            sheet.setOnSheetDismissListener(object : BaseParentSheet.OnSheetDismissListener {
                override fun cancel() {}
                override fun startDismiss() {
                    findViewById<WheelFrameLayout>(R.id.rl_wheel).wheel()
                }

                override fun dismiss() {}
            })
            sheet.showOption()
            // The wheel advances to the next elimination step while the out sheet is still
            // showing.
            findViewById<WheelFrameLayout>(R.id.rl_wheel).update(index + 1)
        } else if (circleInfoJson != null && circleInfoJson!!.result != null && circleInfoJson!!.result!!.win_user != null) {
            WheelGameUtils.showVictorySheet(mActivity,
                circleInfoJson!!.result!!.win_user!!,
                circleInfoJson!!.rewards,
                circleInfoJson!!.mode)
            dismiss()
        }
    }

    /**
     * Room-level wheel pushes are routed into `setData`. It is registered in `init` and
     * unregistered on detach.
     */
    private val onRoomChangedListener: RoomInstance.OnRoomExpandListener = object : RoomInstance.OnRoomExpandListener() {
        override fun setWheelInfo(wheel_info: CircleInfoJson?, isInWheel: Boolean) {
            super.setWheelInfo(wheel_info, isInWheel)
            setData(wheel_info)
        }
    }

    interface OnSheetShowCreateListener {
        fun showCreateSheet()
    }

    /**
     * `topMargin` is the status bar height plus `screenWidth*116/375`. For example, a 1080 px
     * width adds 334 px.
     */
    init {
        val statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(context)
        val layoutParams: ViewGroup.LayoutParams =
            findViewById<View>(R.id.layout_sheet_dialog).layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            statusBarHeight + UIUtils.getScreenWidth() * 116 / 375
        // This hook drives the elimination loop. After each spin ends, the next result step is
        // posted once `stayTime` has passed, unless the sheet is dismissed.
        findViewById<WheelFrameLayout>(R.id.rl_wheel).animationEnd = {
            if (!isDismiss) {
                postDelayed(wheelResultRunnable, WheelGameUtils.stayTime)
            }
        }
        findViewById<View>(R.id.iv_live_wheel_report).setOnClickListener(this)
        findViewById<View>(R.id.iv_live_wheel_close).setOnClickListener(this)
        findViewById<View>(R.id.tv_wheel_close_game).setOnClickListener(this)
        findViewById<View>(R.id.ll_wheel_start).setOnClickListener(this)
        findViewById<View>(R.id.tv_wheel_start).setOnClickListener(this)
        // Only managers see the bottom row with the close and start controls.
        if (RoomInstance.getInstance().isManager()) {
            findViewById<View>(R.id.ll_wheel_bottom).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.ll_wheel_bottom).visibility = View.GONE
        }
        findViewById<View>(R.id.tv_wheel_join).visibility = View.GONE
        findViewById<View>(R.id.ll_remain_sec).visibility = View.GONE
        findViewById<View>(R.id.ll_wheel_join_prize).visibility =
            View.GONE
        // The cached room state is applied unless its status is 1 or 4. A null cache passes this
        // check, but `setData` ignores null.
        if (RoomInstance.getInstance().wheelInfo == null || RoomInstance.getInstance().wheelInfo!!
                .status != 1
            && RoomInstance.getInstance().wheelInfo!!.status != 4
        ) {
            setData(RoomInstance.getInstance().wheelInfo)
        }
        // A server fetch starts polling, and the listener then keeps the sheet current.
        wheelInfo()
        RoomInstance.getInstance().registerOnExpandListener(onRoomChangedListener)

        DownloaderAssets.loadAndStartLottie(context,
            findViewById<SafeLottieAnimationView>(R.id.iv_lottie_background),
            10010L)
    }
}
