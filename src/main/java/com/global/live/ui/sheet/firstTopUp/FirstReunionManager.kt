/*
 * Keeps one user's first top-up record (a "seen downgrade" state and a view count) as a JSON
 * string in the common preferences, with the last read or written object cached in memory for a
 * single mid. The three check methods each ask RoomApi on the main thread. Depending on the reply
 * and the cached record, they show the game sheet, show the downgrade sheet or report a view. The
 * "showing" flags are only read or cleared in this object, and release resets the flags and
 * callback but leaves the cache and isShowGameSheetBGAnim untouched.
 */
package com.global.live.ui.sheet.firstTopUp

import android.app.Activity
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.utils.ActivityUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.api.room.RoomApi
import com.global.live.background.AppInstances
import com.global.live.ui.live.activity.BaseLiveRoomActivity
import com.global.live.utils.ActivityStackManager
import com.xl.basic.coreutils.log.XLLog
import org.json.JSONObject

object FirstReunionManager {

    /**
     * These are keys inside the per-user JSON object, not preference keys; the preference key is
     * built from the mid in getSavaDataJSON and updateSPData.
     */
    private const val FIRST_RECHARGE_DOWN_SHOW_STATE = "first_recharge_down_shown"
    private const val USER_REPORT_VIEWS_FIRST_RECHARGE_COUNT = "user_report_views_first_recharge_count"

    val roomApi by lazy {
        RoomApi()
    }

    /**
     * These two are tri-state: release puts them back to null rather than false.
     */
    var isTopUpFullScreenViewOpen: Boolean? = null
    var isFirstTopUpAlertViewOpen: Boolean? = null
    var showFirstTopUpSheetCallback: (() -> Unit)? = null
    var isFirstTopUpGameSheetISShowing = false
    var isFirstTopUpDownSheetISShowing = false
    var isShowGameSheetBGAnim = true

    /**
     * Together with dataMid this is a one-entry cache, valid only while dataMid equals the
     * requested mid; updateSPData keeps the pair in step.
     */
    var dataJSON: JSONObject? = null
    private var dataMid: Long? = null

    /**
     * The first successful read is kept in dataJSON, and later calls for the same mid return that
     * object without reading preferences again. Returns null when nothing has been saved under the key.
     */
    private fun getSavaDataJSON(mid: Long): JSONObject? {
        // The cache is cleared before reading so that switching users never returns the previous
        // user's object; for example, if mid 5 is cached and mid 7 has nothing saved, the result
        // is null.
        if (dataJSON == null || dataMid != mid) {
            dataJSON = null
            dataMid = mid
            val dataString =
                AppInstances.getCommonPreference().getString("key_first_recharge_data_user_$mid", null)
            if (dataString != null) {
                dataJSON = JSONObject(dataString)
            }
        }
        return dataJSON
    }

    private fun updateSPData(mid: Long, json: JSONObject) {
        // Memory is updated before the asynchronous apply(), so the next getSavaDataJSON call sees
        // the new values at once.
        dataJSON = json
        dataMid = mid
        AppInstances.getCommonPreference().edit().putString("key_first_recharge_data_user_$mid", json.toString())
            .apply()
    }

    /**
     * 用户首充降级是否看过
     * */
    private fun getFirstRefillDownState(mid: Long): Int? {
        return getSavaDataJSON(mid)?.optInt(FIRST_RECHARGE_DOWN_SHOW_STATE, 0)
    }

    /**
     * 用户首充降级是否看过
     * 1: 看过
     * */
    fun setFirstRefillDownState(mid: Long, state: Int) {
        // When a record exists, the cached object is changed in place, so memory and the saved
        // string match after updateSPData.
        val json = getSavaDataJSON(mid) ?: JSONObject()
        json.put(FIRST_RECHARGE_DOWN_SHOW_STATE, state)
        mid.apply { updateSPData(this, json) }
    }

    /**
     * 用户看首充次数
     * */
    private fun getFirstUserViewRefillCount(mid: Long): Int? {
        return getSavaDataJSON(mid)?.optInt(USER_REPORT_VIEWS_FIRST_RECHARGE_COUNT, 0)
    }

    /**
     * 用户首充看过次数+1
     * */
    private fun addFirstUserViewRefillCount(mid: Long) {
        val viewCount = getFirstUserViewRefillCount(mid)
        // With nothing stored the count becomes 0 + 1 = 1; a stored 2 becomes 3.
        val newViewCount = (viewCount ?: 0) + 1
        val json = getSavaDataJSON(mid) ?: JSONObject()
        json.put(USER_REPORT_VIEWS_FIRST_RECHARGE_COUNT, newViewCount)

        mid.apply { updateSPData(this, json) }
    }

    /**
     * 有首充游戏礼包时弹首充游戏弹窗，callback 返回是否弹出
     * */
    fun checkShowFirstTopUpGameSheet(
        data: String,
        activity: Activity,
        callback: (Boolean) -> Unit
    ) {
        // While a game sheet is flagged as showing, the method returns without invoking the
        // callback.
        if (isFirstTopUpGameSheetISShowing) {
            XLLog.d("FirstRechargeManager", "FirstRechargeGameSheetISShowing")
            return
        }

        // A malformed data string throws here, before any request is made.
        val json = JSONObject(data)
        json.optInt("type", 0)
        val gameType = json.optInt("game_type", 0)
        val lastTime = json.optLong("last_time", 0)//最后游戏时间

        roomApi.checkGameFirstReunion(gameType)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(activity))
            .progressSubscribe({ json ->
                if (json.has_game_package == true) {
                    // If the activity was destroyed, the callback is not invoked at all.
                    if (ActivityUtils.isDestroy(activity)) {
                        return@progressSubscribe
                    }
                    val dialog = FirstTopUpGameSheet(activity, isShowGameSheetBGAnim)
                    dialog.setData(json, lastTime)
                    dialog.showOption()
                    callback.invoke(true)
                    // Only the first sheet shown in this process gets the background animation,
                    // because release does not reset this flag.
                    isShowGameSheetBGAnim = false
                } else {
                    callback.invoke(false)
                }
            }, false, {
                // An error reply is reported to the caller as "not shown".
                callback.invoke(false)
            })
    }

    /**
     * 满足首充降级的条件的用户，弹首充降级的弹窗
     * */
    fun checkShowFirstTopUpDownGradeSheet(from: String) {
        if (isFirstTopUpDownSheetISShowing) {
            XLLog.d("FirstRechargeManager", "FirstRechargeDownSheetISShowing")
            return
        }
        val mid = HiyaBase.getMid()
        // With no mid, the local check is skipped and the server is still asked.
        if (mid != null) {
            val state = getFirstRefillDownState(mid)
            // Because optInt defaults to 0, a missing key counts as "not seen"; only the value 1
            // stops the request.
            if (state != null && state == 1) {
                XLLog.d("FirstRechargeManager", "FirstRechargeDownSheet has shown...")
                return
            }
        }

        roomApi.checkDownFirstReunion()
            .mainThread()
            .progressSubscribe({ json ->
                if (json.is_down == true) {
                    // The sheet is attached to whatever activity is on top when the reply arrives,
                    // and nothing is shown unless that activity is a BaseLiveRoomActivity.
                    val topActivity = ActivityStackManager.getCurrentActivity()
                    if (ActivityUtils.isDestroy(topActivity)) {
                        return@progressSubscribe
                    }
                    (topActivity as? BaseLiveRoomActivity)?.apply {
                        val dialog = FirstTopUpDowngradeSheet(this, from)
                        dialog.setData(json)
                    }
                }
            })
    }

    /**
     * 上报用户看过首充，累计3次后不再上报
     * */
    fun userHasViewFirstReunion() {
        val mid = HiyaBase.getMid()

        if (mid != null) {
            val viewCount = getFirstUserViewRefillCount(mid)
            // Counts 0, 1 and 2 still send a report, so at most three reports get through per
            // user.
            if ((viewCount ?: 0) >= 3) {
                return
            }
        }
        roomApi.userHasViewFirstReunion()
            .mainThread()
            .progressSubscribe({
                // The mid is read again when the reply arrives, so the count goes to the user
                // logged in at that moment, and failed requests add nothing.
                val currentMid = HiyaBase.getMid()
                if (currentMid != null) {
                    addFirstUserViewRefillCount(currentMid)
                }
            })
    }

    fun release() {
        isTopUpFullScreenViewOpen = null
        isFirstTopUpAlertViewOpen = null
        showFirstTopUpSheetCallback = null
        isFirstTopUpGameSheetISShowing = false
        isFirstTopUpDownSheetISShowing = false
    }
}
