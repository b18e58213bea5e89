/*
 * Keeps each room pendant's expand or collapse state in memory and saves it as JSON in the common
 * preferences. The data is loaded lazily on first access, and stored data is discarded once the
 * most recent 05:00 local boundary has passed since it was saved. Every state change updates or
 * adds an entry, saves it with a new timestamp, and logs a click event for known pendants.
 * onDestroy drops only the in-memory copy, so the next access reads from storage again.
 */
package com.global.live.ui.live.view

import com.global.live.utils.moshi.MoshiUtils
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import java.util.Calendar

object LiveRoomPendantManager {
    /**
     * These state values are stored per pendant; a pendant with no stored entry counts as
     * expanded.
     */
    const val PENDANT_STATE_EXPAND = 0 //默认展开
    const val PENDANT_STATE_CLOSE = 1 //默认收起

    const val PENDANT_FIRST_REFILL = "first_charge" //充值回馈
    const val PENDANT_VIP = "vip" //解锁vip特权
    const val PENDANT_BLIND = "blind" //限时盲盒
    const val PENDANT_PK = "pendant_pk" //PK Battle
    const val PENDANT_WEB = "pendant_web" //web活动

    // 挂件名 -> 权重数据
    val weightMap: Map<String, PendantWeightData> by lazy {
        // PENDANT_FIRST_REFILL has no weight entry here.
        mapOf(
            PENDANT_BLIND to PendantWeightData(300, PENDANT_BLIND),
            PENDANT_VIP to PendantWeightData(400, PENDANT_VIP),
            PENDANT_WEB to PendantWeightData(900, PENDANT_WEB),
            PENDANT_PK to PendantWeightData(1000, PENDANT_PK),
        )
    }

    private var mPendantJson: PendantJson? = null

    fun getPendantExpandState(pendantName: String): Int {
        // After initData, mPendantJson is non-null, because initData falls back to an empty
        // PendantJson.
        if (mPendantJson == null) {
            initData()
        }
        mPendantJson?.list?.forEach {
            if (pendantName == it.pendantName) {
                // Returns the state of the first item whose name matches.
                return it.state
            }
        }
        //默认展开
        return PENDANT_STATE_EXPAND
    }

    /**
     * 设置挂件展开收起状态
     */
    fun setPendantExpandState(pendantName: String, state: Int) {
        if (mPendantJson == null) {
            initData()
        }

        val item = mPendantJson?.list?.firstOrNull { pendantName == it.pendantName }
        if (item == null) {
            // Because of the safe call, nothing is added when the list is null.
            mPendantJson?.list?.add(PendantItemJson(state, pendantName))
        } else {
            item.state = state
        }
        // Each save stamps saveTime again, which moves the data into the current daily window.
        saveData()
        updateEvent(pendantName, state)
    }

    private fun updateEvent(pendantName: String, state: Int) {
        val args = HashMap<String, Any>()
        // "types" is 1 for collapse and 0 for every other state.
        args["types"] = if (state == PENDANT_STATE_CLOSE) 1 else 0
        var from = ""
        when (pendantName) {
            PENDANT_FIRST_REFILL -> from = "first reunion"
            PENDANT_VIP -> from = "vip recall feature"
            PENDANT_BLIND -> from = "blind gift"
            PENDANT_PK -> from = "PK Battle"
        }
        // Only the four named pendants map to a label; PENDANT_WEB and unknown names log nothing.
        if (from.isNotEmpty()) {
            args["from"] = from
            liveEvent("click", "pendant", args)
        }
    }

    private fun saveData() {
        // Serialization or preference errors are caught and printed, so the in-memory state stays
        // changed even when it is not persisted.
        try {
            mPendantJson?.let { json ->
                json.saveTime = System.currentTimeMillis()
                val jsonStr = MoshiUtils.toJSONString(json)
                AppInstances.getCommonPreference().edit()
                    .putString("key_live_room_pendant_expand_state", jsonStr).apply()
            }
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }
    }

    private fun initData() {
        val jsonStr = AppInstances.getCommonPreference()
            .getString("key_live_room_pendant_expand_state", "")
        if (!jsonStr.isNullOrEmpty()) {
            mPendantJson = MoshiUtils.parseObject(jsonStr, PendantJson::class.java)
            // This may set mPendantJson to null, and the check below then replaces it with an
            // empty instance.
            checkClearData(mPendantJson)
        }
        if (mPendantJson == null) {
            mPendantJson = PendantJson()
        }
    }

    /**
     * Stored state survives only if saved at or after the most recent 05:00 local time. Saved 06:00 and read
     * 22:00 keeps it. Read at 06:00 the next day clears it.
     */
    private fun checkClearData(pendantJson: PendantJson?) {
        // A missing saveTime becomes 0, which is always before the boundary, so that data is
        // cleared.
        val saveTime = pendantJson?.saveTime ?: 0L
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 5
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // Before 05:00 today, the boundary moves back to yesterday's 05:00. For example, reading
        // at 03:00 uses 05:00 of the previous day.
        if (calendar.timeInMillis > now) {
            calendar.add(Calendar.DAY_OF_YEAR, -1)
        }
        val startTimeStamp = calendar.timeInMillis
        if (saveTime >= startTimeStamp && now < startTimeStamp + 24 * 60 * 60 * 1000L) {
            return
        }
        // An empty string is written, and initData treats it as no stored data.
        AppInstances.getCommonPreference()
            .edit()
            .putString("key_live_room_pendant_expand_state", "")
            .apply()
        mPendantJson = null
    }

    fun onDestroy() {
        // The preference is left intact, so the next get or set reloads and rechecks it.
        mPendantJson = null
    }

}
