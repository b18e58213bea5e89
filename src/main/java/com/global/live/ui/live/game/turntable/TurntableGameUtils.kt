/*
 * Holds the timing constants for the turntable game and shows the winner sheet. The timed overload
 * works out how far the spin sequence should have got from the server's elapsed time and the
 * room's stored update time. It opens the sheet only once the countdown and every elimination
 * animation would have finished and a winner exists. When the sheet starts to close it refreshes
 * the turntable state through RoomHeartManager.
 */
package com.global.live.ui.live.game.turntable

import android.app.Activity
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.TurntableInfoJson
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomHeartManager
import com.global.live.widget.bottomSheet.BaseParentSheet

object TurntableGameUtils {
    val countdownTime = 3000L
    val stayTime = 500L
    val animatorTime = 2000L
    val outanimatorTime = 2000L

    /**
     * Length of one elimination round: 500 + 2000 + 2000 = 4500 ms.
     */
    val allAnimatorTime = stayTime + animatorTime + outanimatorTime

    val victoryAnimatorTime = 3100L

    /**
     *
     * 大转盘 胜利者sheet
     */
    fun showVictorySheet(
        mActivity: Activity,
        member: MemberJson,
        rewards: Long?,
        mode: Int?
    ) {
        TurntableGameVictorySheet(
            mActivity,
            member,
            rewards
        ).apply {
            setOnSheetDismissListener(object : BaseParentSheet.OnSheetDismissListener {
                override fun startDismiss() {
                    // Only for mode 0: a room manager gets the create-turntable prompt again after
                    // the winner sheet closes.
                    if (mode == 0 && RoomInstance.getInstance().isManager()) {
                        RoomHeartManager.getInstance().showCreateTurntable = true
                    }
                    // Asks for fresh turntable info as the sheet starts to close; the flag is true
                    // only when mode is 1.
                    RoomHeartManager.getInstance().turntableInfo(
                        null,
                        null,
                        mode == 1
                    )
                }

                override fun dismiss() {
                }

                override fun cancel() {

                }
            })
        }.showOption()
    }



    /**
     * @param delayMillis：自定义补偿延时
     */
    fun showVictorySheet(
        mActivity: Activity,
        turntableInfoJson: TurntableInfoJson,
        delayMillis: Long = 0L,
        turntableUpdateTime: Long = RoomInstance.getInstance().turntableUpdateTime,
    ): Boolean {
        val systemTimeMillis = System.currentTimeMillis()
        val elapsMillis = (turntableInfoJson.elapsed_mil_sec ?: 0L) as Long
        // Time since the spin state began: the server's elapsed time plus the local time passed
        // since turntableUpdateTime.
        val beforeTime = systemTimeMillis + elapsMillis - turntableUpdateTime
        val countdownTime = beforeTime - countdownTime
        // Example with 4 users and no delay: beforeTime must reach 3000 + 4500*2 + 2000 + 500 =
        // 14500 ms; with 2 users the threshold is 5500 ms. With fewer than two users the user term
        // turns negative and lowers the threshold.
        val remainderTime =
            countdownTime - allAnimatorTime * ((turntableInfoJson.join_users?.size
                ?: 0) - 2) - animatorTime - stayTime - delayMillis
        if (remainderTime >= 0) {
            // Returns false if the time is reached but no winner is set, so callers can try again
            // later.
            turntableInfoJson.result?.win_user?.let {
                showVictorySheet(
                    mActivity,
                    it,
                    turntableInfoJson.rewards,
                    turntableInfoJson.mode
                )
                return true
            }
        }
        return false
    }
}
