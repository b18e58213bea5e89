/*
 * Holds the shared timing constants for the wheel game's countdown, per-player entry and exit
 * animations and the victory display. It also decides when the victory sheet may appear. The
 * second showVictorySheet overload checks that the countdown and every player's animation have had
 * time to finish. Only then does it call the first overload, which builds the sheet. Closing the
 * sheet refreshes the room's circle info through RoomHeartManager.
 */
package com.global.live.ui.live.game.wheel

import android.app.Activity
import com.global.live.json.account.MemberJson
import com.global.base.json.live.CircleInfoJson
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.bottomSheet.BaseParentSheet

object WheelGameUtils {

    /**
     * 倒计时
     */
    val countdownTime = 3000L

    /**
     * 同时进场时间
     */
    val stayTime = 500L

    /**
     * 进场动画
     */
    val animatorTime = 2000L

    /**
     * 离场动画
     */
    val outanimatorTime = 2000L

    /**
     * 单次动画总时间
     */
    val allAnimatorTime = stayTime + animatorTime + outanimatorTime

    /**
     * 胜利后显示时间
     */
    val victoryAnimatorTime = 3100L


    /**
     * 弹出胜利结果
     */
    fun showVictorySheet(
        mActivity: Activity,
        member: MemberJson,
        rewards: Long?,
        mode: Int?
    ) {
        val winSheet = WheelGameVictorySheet(mActivity, member, rewards)
        winSheet.setOnSheetDismissListener(object : BaseParentSheet.OnSheetDismissListener {
            override fun startDismiss() {
                // The creation flag is raised only when mode is exactly 0 and the current user is
                // a room manager; a null mode skips it.
                if (mode != null && mode == 0 && RoomInstance.getInstance().isManager()) {
                    RoomHeartManager.getInstance().isShowCreateWheel = true
                }
                // This refresh runs at the start of every dismissal whatever the mode; the third
                // argument is true only for mode 1, so a null mode passes false.
                RoomHeartManager.getInstance().liveCircleInfo(null, null, mode == 1)
            }

            override fun dismiss() {
            }

            override fun cancel() {
            }
        })
        winSheet.showOption()
    }

    /**
     * 处理倒计时结束显示胜利结果
     *
     * @param delayMillis 额外等待时间
     */
    fun showVictorySheet(
        mActivity: Activity,
        circleInfoJson: CircleInfoJson,
        delayMillis: Long = 0L,
        wheelUpdateTime: Long = RoomInstance.getInstance().wheelUpdateTime
    ): Boolean {
        //计算胜利动画还有多久后播出 >= 0 显示 <0 不显示
        val awinAnimator =
            System.currentTimeMillis() + (circleInfoJson.elapsed_mil_sec
                ?: 0) - wheelUpdateTime - countdownTime - (((circleInfoJson.join_users?.size
                ?: 0) - 2) * allAnimatorTime) - animatorTime - stayTime - delayMillis
        // Example with 3 join users, elapsed 0, now minus wheelUpdateTime 12000 and no delay:
        // 12000 - 3000 - 4500 - 2000 - 500 = 2000, which is at least 0, so the sheet shows if a
        // winner exists.
        if (awinAnimator >= 0 && circleInfoJson.result?.win_user != null) {
            showVictorySheet(
                mActivity,
                circleInfoJson.result?.win_user!!,
                circleInfoJson.rewards,
                circleInfoJson.mode
            )
            // True tells the caller the sheet was shown; false means the animations are still
            // running or there is no winner.
            return true
        }
        return false
    }

}
