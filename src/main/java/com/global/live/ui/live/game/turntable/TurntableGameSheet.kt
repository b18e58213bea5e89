/*
 * Shows one turntable game round for the current room in a centred sheet. It draws the participant
 * count, the rewards, the join, start and close controls, a countdown and the elimination wheel.
 * Snapshots arrive from the room expand listener, from join responses and from RoomHeartManager
 * polling, and all of them go through setData, which acts on the status code. Result playback
 * works in a loop: showTurntableResult resumes the round at its elapsed time, the wheel's
 * animationEnd posts turntableResultRunnable, and updateTurntableResult either eliminates a player
 * and spins again or shows the winner. Posted runnables and the room listener are removed on
 * detach.
 */
package com.global.live.ui.live.game.turntable

import android.animation.Animator
import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.base.HiyaBase
import com.global.base.download.DownloaderAssets
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.net.json.TurntableInfoJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.background.AppInstances
import com.global.live.room.R
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

import kotlinx.android.synthetic.main.sheet_turntable_game.view.*

import kotlin.math.roundToLong

class TurntableGameSheet(activity: Activity) : BaseCenterSheet(activity), View.OnClickListener {
    /**
     * Last snapshot that setData accepted. join, the countdown, the click handlers and the result
     * playback all read it instead of their own arguments.
     */
    var turntableInfoJson: TurntableInfoJson? = null
    /**
     * Copied from RoomInstance on each accepted snapshot. It is the local baseline for
     * elapsed-time maths in updateCountdown (when there is no timestamp) and in
     * showTurntableResult.
     */
    var turntableUpdateTime = 0L

    /**
     * Closes the deduct-confirmation dialog; showJoiningTheGameWillDeduct posts it 10 s after
     * showing it.
     */
    private val joiningTheGameWillDeductRunnable = Runnable {
        joiningTheGameWillDeduct?.dismiss()
    }

    private val roomApi by lazy {
        LiveApi()
    }

    /**
     * Runs after the post-spin stay delay and reports the wheel's current eliminatedIndex.
     */
    private val turntableResultRunnable: Runnable = Runnable {
        updateTurntableResult(rl_turntable.eliminatedIndex)
    }

    private val mCountdownRunnable = Runnable {
        updateCountdown()
    }

    /**
     * Sends room-level turntable updates into setData. It is registered at the end of init and
     * unregistered in onDetachedFromWindow.
     */
    private val onRoomChangedListener = object : RoomInstance.OnRoomExpandListener() {
        override fun setTurntableInfo(turntableInfoJson: TurntableInfoJson?, isInTurntable: Boolean) {
            super.setTurntableInfo(turntableInfoJson, isInTurntable)
            setData(turntableInfoJson)
        }
    }

    init {
        // The sheet's top margin is screenWidth*116/375 plus the status bar height. For example, a
        // 1080 px wide screen gives 334 px plus the bar.
        val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHeightUtil.getStatusBarHeight(context)
        } else {
            0
        }
        (layout_sheet_dialog.layoutParams as ViewGroup.MarginLayoutParams).run { topMargin = UIUtils.getScreenWidth() * 116 / 375 + statusBarHeight }
        // After each spin, the result is shown stayTime later, unless the sheet has already been
        // dismissed.
        rl_turntable.animationEnd = {
            if (!isDismiss) {
                postDelayed(turntableResultRunnable, TurntableGameUtils.stayTime)
            }
        }
        iv_live_turntable_report.setOnClickListener(this)
        iv_live_turntable_close.setOnClickListener(this)
        tv_turntable_close_game.setOnClickListener(this)
        ll_turntable_start.setOnClickListener(this)
        tv_turntable_start.setOnClickListener(this)
        // Only managers see the bottom bar with the close and start buttons.
        if (RoomInstance.getInstance().isManager()) {
            ll_turntable_bottom.isVisible = true
        } else {
            ll_turntable_bottom.isGone = true
        }
        // The join controls and the countdown row start hidden; setData decides whether to show
        // them.
        tv_turntable_join.isGone = true
        ll_remain_sec.isGone = true
        ll_turntable_join_rewards.isGone = true
        // A cached snapshot with status 1 or 4 is not applied here, so building the sheet never
        // runs setData's dismiss paths. The request below still asks for the current state.
        if (RoomInstance.getInstance().turntableInfo?.status == 1 || RoomInstance.getInstance().turntableInfo?.status == 4) {
        } else {
            setData(RoomInstance.getInstance().turntableInfo)
        }
        // Starts the first info request; its callback keeps the 10 s polling going.
        turntableInfo()
        RoomInstance.getInstance().registerOnExpandListener(onRoomChangedListener)
        DownloaderAssets.loadAndStartLottie(context, iv_lottie_background, 10010)
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_turntable_game
    }

    /**
     * Does nothing once the sheet is dismissed, so polling stops rescheduling itself after the
     * sheet closes.
     */
    fun updateInInfo(delayMillis: Long) {
        if (isDismiss) {
            return
        }
        RoomHeartManager.getInstance().updateInInfo(delayMillis)
    }

    /**
     * When RoomHeartManager reports back, the next in-info update is scheduled 10 s later, but
     * only while the sheet is still shown.
     */
    fun turntableInfo() {
        RoomHeartManager.getInstance().turntableInfo(mActivity) {
            if (!isDismiss) {
                updateInInfo(10000)
            }
        }
    }

    /**
     * Joining is only possible in status 0 or 2. A join button dimmed below full alpha (setData
     * does this when the round is full) shows the "full" toast. A running wheel, or a participant
     * count at or above max_user, blocks the join silently.
     */
    fun join() {
        if (turntableInfoJson?.status == 0 || turntableInfoJson?.status == 2) {
        } else {
            return
        }
        if (tv_turntable_join.isVisible && tv_turntable_join.alpha < 1) {
            ToastUtil.showLENGTH_LONG_CENTER(R.string.Participants_are_full)
            return
        }
        if (rl_turntable.iGame()) {
            return
        }
        // A missing max_user counts as 0, so any snapshot without it blocks joining.
        if ((turntableInfoJson?.join_users?.size ?: 0) >= (turntableInfoJson?.max_user ?: 0)) {
            return
        }
        // A paid ticket asks for confirmation first, unless the user chose not to be reminded
        // again; otherwise the join request goes out straight away.
        if ((turntableInfoJson?.ticket
                ?: 0) > 0 && !AppInstances.getCommonPreference().getBoolean("Joining_turntable_game_again", false)) {
            showJoiningTheGameWillDeduct()
        } else {
            turntableJoin()
        }
    }

    /**
     * A response with status 1 opens the wallet with recharge_num. Any other response passes its
     * turntable_info to setData, which ignores null.
     */
    fun turntableJoin() {
        roomApi.liveTurntableJoin(RoomInstance.getInstance().getRoomId()).mainThread().compose(bindUntilEvent()).progressSubscribe({
            if (it != null && it.status == 1) {
                HiyaBase.openWallet(context!!, "room_turntable_notenough", it.recharge_num)
            } else {
                setData(it?.turntable_info)
            }
        }, mActivity)
    }

    /**
     * The success callback does nothing; the sheet changes only when a later snapshot reaches
     * setData.
     */
    fun turntableStart() {
        roomApi.liveTurntableStart(RoomInstance.getInstance().getRoomId()).mainThread().compose(bindUntilEvent()).progressSubscribe({

        }, mActivity)
    }

    /**
     * On success the sheet closes and the cached room snapshot is marked status 1, so a sheet
     * built later skips it in init. The listener is then asked to show the create sheet.
     */
    fun turntableStop() {
        roomApi.liveTurntableStop(RoomInstance.getInstance().getRoomId()).mainThread().compose(bindUntilEvent()).progressSubscribe({
            dismiss()
            RoomInstance.getInstance().turntableInfo?.status = 1
            onSheetShowCreateListener?.showCreateSheet()
        }, mActivity)
    }

    /**
     * Called after a successful stop, and for managers when a status 1 snapshot arrives.
     */
    interface OnSheetShowCreateListener {
        fun showCreateSheet()
    }

    var onSheetShowCreateListener: OnSheetShowCreateListener? = null

    /**
     * Ignored after dismissal, while the wheel is playing, and for null data. Otherwise the
     * snapshot is stored and applied according to its status.
     */
    fun setData(data: TurntableInfoJson?) {
        if (isDismiss) {
            return
        }
        if (rl_turntable.isPlay) {
            return
        }
        if (data == null) {
            return
        }
        turntableInfoJson = data
        turntableUpdateTime = RoomInstance.getInstance().turntableUpdateTime
        // Statuses 0 and 2 both reload the wheel and schedule the next poll 10 s later; status 2
        // also starts the countdown.
        if (data.status == 0) {
            rl_turntable.setData(data)
            updateInInfo(10000)
        }
        if (data.status == 2) {
            rl_turntable.setData(data)
            //启动倒计时
            updateCountdown(data)
            updateInInfo(10000)
        }
        // For status 3 the deduct dialog is closed and the result playback is posted to run after
        // this pass. Every other status hides the countdown overlay.
        if (data.status == 3) {
            joiningTheGameWillDeduct?.dismiss()
            post { showTurntableResult() }
        } else {
            iv_lottie_countdown.isGone = true
            ll_lottie_countdown_bg.isGone = true
        }
        //取消
        if (data.status == 1) {
            // Status 1 updates the wheel, closes the sheet and returns before any labels change.
            // It shows a toast when the wheel is in a game and the ticket was paid, and managers
            // get the create sheet.
            rl_turntable.setData(data)
            dismiss()
            if (rl_turntable.iGame() && (turntableInfoJson?.ticket
                            ?: 0) > 0) {
                ToastUtil.showLENGTH_LONG_CENTER(R.string.This_round_is_cancelled)
            }
            if (RoomInstance.getInstance().isManager()) {
                onSheetShowCreateListener?.showCreateSheet()
            }
            return
        }
        // Status 4 closes the sheet, but the code below still updates the labels.
        if (data.status == 4) {
            dismiss()
        }
        //标题
        tv_turntable_title.text = "${data.join_users?.size ?: 0}/${data.max_user}"
        //奖励
        tv_turntable_rewards.text = "${data.rewards ?: 0}"
        //按钮
        if (RoomInstance.getInstance().isManager()) {
            //取消
            //opacity 0.5
            //0 2 可点击
            if (data.status == 0 || data.status == 2) {
                // Manager buttons: close is at full opacity in status 0 or 2, and start only when
                // more than one user has joined. Otherwise both are at half opacity. The alpha is
                // only visual, because onClick checks the same conditions again.
                tv_turntable_close_game.alpha = 1f
                //开始
                if ((turntableInfoJson?.join_users?.size ?: 0) > 1) {
                    tv_turntable_start.alpha = 1f
                } else {
                    tv_turntable_start.alpha = 0.5f
                }
            } else {
                tv_turntable_close_game.alpha = 0.5f
                tv_turntable_start.alpha = 0.5f
            }
        }
        // Any status other than 0 or 2 hides the join controls and the countdown, then stops.
        if (data.status != 0 && data.status != 2) {
            ll_remain_sec.isGone = true
            tv_turntable_join.isGone = true
            ll_turntable_join_rewards.isGone = true
            return
        }
        // The remaining-seconds row appears only in status 2.
        if (data.status != 2) {
            ll_remain_sec.isGone = true
        } else {
            ll_remain_sec.isVisible = true
        }
        // When RoomInstance reports isTurntableGame, the join controls stay hidden; otherwise they
        // are shown with the ticket price.
        if (RoomInstance.getInstance().isTurntableGame()) {
            tv_turntable_join.isGone = true
            ll_turntable_join_rewards.isGone = true
        } else {
            tv_turntable_join.isVisible = true
            ll_turntable_join_rewards.isVisible = true
            //加入
            tv_turntable_join_rewards.text = "${data.ticket ?: 0}"
            // A full round, for example 6 of 6 users, dims the join button to 0.3. join() reads
            // that alpha to show the "full" toast.
            if ((turntableInfoJson?.join_users?.size ?: 0) >= (turntableInfoJson?.max_user ?: 0)) {
                tv_turntable_join.alpha = 0.3f
                ll_turntable_join_rewards.alpha = 0.6f
            } else {
                tv_turntable_join.alpha = 1f
                ll_turntable_join_rewards.alpha = 1f
            }
        }
    }

    /**
     * Removes all three posted runnables, closes the dialog, stops both Lottie views and
     * unregisters the listener, so no callback touches the sheet after it has left the window.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(mCountdownRunnable)
        joiningTheGameWillDeduct?.dismiss()
        removeCallbacks(turntableResultRunnable)
        removeCallbacks(joiningTheGameWillDeductRunnable)
        iv_lottie_countdown.cancelAnimation()
        iv_lottie_background.cancelAnimation()
        RoomInstance.getInstance().unregisterOnExpandListener(onRoomChangedListener)
        super.onDetachedFromWindow()
    }

    /**
     * Remaining time = remain_sec*1000 plus either (timestamp + turntableDifferenceTime − now) or
     * (turntableUpdateTime − now). Example: remain_sec 30 with a timestamp 5 s old gives 25000 ms,
     * shown as "25s", and it ticks again in 1 s. Because the division is integer, 25999 also shows
     * "25s". A negative value shows "0s", stops ticking and asks for new info in 3 s.
     */
    fun updateCountdown(data: TurntableInfoJson? = turntableInfoJson) {
        removeCallbacks(mCountdownRunnable)
        var time: Long = (turntableInfoJson?.remain_sec ?: 0) * 1000L + if (turntableInfoJson?.timestamp != null) {
            (turntableInfoJson?.timestamp ?: 0) + (RoomInstance.getInstance().turntableDifferenceTime
                    ?: 0) - System.currentTimeMillis()
        } else {
            turntableUpdateTime - System.currentTimeMillis()
        }
        var tiemStr = ""
        if (time < 0) {
            tiemStr = "0s"
            updateInInfo(3000)
        } else {
            postDelayed(mCountdownRunnable, 1000)
            tiemStr = "${(time / 1000).toDouble().roundToLong()}s"
        }
        tv_remain_sec.text = tiemStr
    }

    /**
     * Current deduct dialog. Its dismiss listener sets it back to null, so other code closes it
     * with a null-safe call.
     */
    var joiningTheGameWillDeduct: GLAlertDialog.Builder? = null

    /**
     * The "don't remind" choice is saved only when the user confirms with the option selected;
     * join() then skips this dialog. The dialog closes itself after 10 s.
     */
    fun showJoiningTheGameWillDeduct() {
        var isAgain = false
        joiningTheGameWillDeduct = GLAlertDialog.Builder(mActivity).setMessage(mActivity.getString(R.string.Joining_the_game_will_deduct, "${turntableInfoJson?.ticket
                ?: 0}"), mActivity.getString(R.string.Attention)).setConfirm(R.string.Confirm) {
            if (isAgain) {
                AppInstances.getCommonPreference().edit().putBoolean("Joining_turntable_game_again", true).apply()
            }
            turntableJoin()
        }.setSelectText(mActivity.getString(R.string.Don_remind_me_again)) {
            // Toggles the option view's selected state and keeps isAgain equal to it.
            isAgain = !it.isSelected
            it.isSelected = isAgain
        }
        joiningTheGameWillDeduct?.setDismissListener {
            joiningTheGameWillDeduct = null
        }
        joiningTheGameWillDeduct?.show()
        postDelayed(joiningTheGameWillDeductRunnable, 10000L)
    }

    /**
     * Skipped while playing, after dismissal, or with fewer than two users. It sets isPlay, so
     * setData ignores snapshots until updateTurntableResult clears it. Elapsed time =
     * elapsed_mil_sec + (now − turntableUpdateTime), and that picks one of three phases: the
     * countdown animation, a spin in progress, or past the end.
     */
    fun showTurntableResult(data: TurntableInfoJson? = turntableInfoJson) {
        if (rl_turntable.isPlay) {
            return
        }
        if (data == null || data?.join_users.isNullOrEmpty() || isDismiss || (data?.join_users?.size
                        ?: 0) < 2) {
            return
        }
        rl_turntable.isPlay = true
        var time = (data?.elapsed_mil_sec ?: 0) + (System.currentTimeMillis() -
                turntableUpdateTime)
        // Still inside the countdown: the overlay animation plays and the first spin starts when
        // it ends.
        if (time < TurntableGameUtils.countdownTime) {
            rl_turntable.setData(data)
            iv_lottie_countdown.isVisible = true
            ll_lottie_countdown_bg.isVisible = true
            ll_lottie_countdown_bg.startAnimation(mAlphaInAnimation)
            DownloaderAssets.loadAndStartLottie(context, iv_lottie_countdown, 10017)
            iv_lottie_countdown.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    iv_lottie_countdown.isGone = true
                    ll_lottie_countdown_bg.isGone = true
                    iv_lottie_countdown.cancelAnimation()
                    rl_turntable.turntable()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        } else if (time < TurntableGameUtils.countdownTime + (TurntableGameUtils.allAnimatorTime) * ((data?.join_users?.size
                        ?: 0) - 2) + TurntableGameUtils.animatorTime + TurntableGameUtils.stayTime) {
            iv_lottie_countdown.isGone = true
            ll_lottie_countdown_bg.isGone = true
            // Works out which spin the round is in. For example, if countdownTime is 3000,
            // allAnimatorTime 5000 and elapsed 14000, then testTime is 11000, index is 2 and
            // currentTime is 1000 ms into that spin.
            val testTime = time - TurntableGameUtils.countdownTime
            val index = (testTime / (TurntableGameUtils.allAnimatorTime)).toInt()
            val currentTime = testTime % (TurntableGameUtils.allAnimatorTime)
            rl_turntable.setData(data, index)
            //动画结束后的停留时间
            if (currentTime > TurntableGameUtils.animatorTime) {
                // Already past the stay period: the result is shown at once, and the overdue
                // amount is passed on as the out sheet's delay.
                if (currentTime - TurntableGameUtils.animatorTime > TurntableGameUtils.stayTime) {
                    updateTurntableResult(index, currentTime - TurntableGameUtils.animatorTime - TurntableGameUtils.stayTime)
                } else {
                    // Inside the stay period: rotationTurntable is called and the result is posted
                    // for whatever remains of stayTime.
                    rl_turntable.rotationTurntable()
                    postDelayed(turntableResultRunnable, TurntableGameUtils.stayTime - (currentTime - TurntableGameUtils.animatorTime))
                }
            } else {
                // Still inside the spin animation, so the spin starts again.
                rl_turntable.turntable()
            }
        } else {
            // The round is already over, so the final result is applied and the last outcome is
            // shown straight away.
            iv_lottie_countdown.isGone = true
            ll_lottie_countdown_bg.isGone = true
            rl_turntable.setResultData(data)
            updateTurntableResult(rl_turntable.eliminatedIndex)
        }
    }

    /**
     * Once index reaches the number of losers, playback ends: isPlay is cleared and info is
     * requested again. With more than two players still selected, the removed members are shown in
     * an out sheet and the wheel advances. When that sheet starts to close, the wheel spins again,
     * and animationEnd brings control back here. Otherwise the winner sheet opens and this sheet
     * closes.
     */
    fun updateTurntableResult(index: Int, delayMillis: Long? = null) {
        if (index >= (turntableInfoJson?.result?.lose_user?.size
                        ?: 0)) {
            rl_turntable.isPlay = false
            turntableInfo()
        } else if (rl_turntable.selectSize() > 2) {
            val outList = rl_turntable.gerRomoveMember()
            val turntableGameOutSheet = TurntableGameOutSheet(mActivity, outList, delayMillis)
            turntableGameOutSheet.setOnSheetDismissListener(object : BaseParentSheet.OnSheetDismissListener {
                override fun startDismiss() {
                    rl_turntable.turntable()
                }

                override fun dismiss() {}
                override fun cancel() {}
            })
            turntableGameOutSheet.showOption()
            rl_turntable.update(index + 1)
        } else {
            val winUser = turntableInfoJson?.result?.win_user
            if (winUser != null) {
                TurntableGameUtils.showVictorySheet(mActivity, winUser, turntableInfoJson?.rewards, turntableInfoJson?.mode)
                dismiss()
            }
        }
    }

    /**
     * Clicks are handled only when FastClickUtils.isFastClick() returns true. Both
     * tv_turntable_join and ll_turntable_start call join().
     */
    override fun onClick(v: View?) {
        if (FastClickUtils.isFastClick()) {
            when (v) {
                iv_live_turntable_report -> {
                    HiyaBase.openActivityByUrl(context, LiveConfig.getLiveConfig().web_url_config?.turntable_url)
                }
                iv_live_turntable_close -> {
                    dismiss()
                }
                tv_turntable_join -> {
                    join()
                }
                tv_turntable_close_game -> {
                    // A confirmation dialog appears before the stop request, and only in status 0
                    // or 2.
                    if (turntableInfoJson?.status == 0 || turntableInfoJson?.status == 2) {
                        GLAlertDialog.Builder(mActivity).setMessage(R.string.Are_you_sure_you_want_to_close_this_game, R.string.Alert).setConfirm(R.string.Close) {
                            turntableStop()
                        }.show()
                    }
                }
                ll_turntable_start -> {
                    join()
                }
                tv_turntable_start -> {
                    // Matches the alpha rule in setData: only managers, and only with at least two
                    // participants.
                    if (RoomInstance.getInstance().isManager()) {
                        if ((turntableInfoJson?.join_users?.size
                                        ?: 0) > 1) {
                            turntableStart()
                        }
                    }
                }
            }
        }
    }
}
