/*
 * Keeps the gift-sending hint state for the current user: two one-shot bubble flags and a
 * special-gift reminder limited by count and spacing. getData loads the state from the common
 * preferences once and caches it in remindJson. Every method that consumes a hint changes the
 * cached object and then calls updateData to save it back as JSON. release drops the cache, so the
 * next call reads again under the key for whatever mid is current then.
 */
package com.global.live.ui.gift

import com.global.base.HiyaBase
import com.global.live.background.AppInstances
import com.solvevio.json.JSON

//单个礼物发礼提醒
object LiveGiftPieceRemindManager {

    /**
     * Seven days in milliseconds: 604,800,000.
     */
    private val remind_7_day_ms = 7 * 24 * 60 * 60 * 1000L
    private val max_send_gift_remind_times = 3

    data class LiveGiftPieceRemindJson (
            var send_gift_result_remind: Boolean? = null,//true 则发礼是否成功的气泡就会出现一次之后变false
            var send_gift_count_change_remind: Boolean? = null,//true 则发礼加数提示语会出现一次之后变false
            var send_gift_remind_times: Int? = null,//已经提醒第几次
            var send_gift_remind_last_time: Long? = null,//上次提醒的时间
    )

    private var remindJson: LiveGiftPieceRemindJson? = null

    private fun getSPKey(): String {
        // The key ends with HiyaBase.mid, so each account keeps its own hint state.
        return "BaseConstants.KEY_LIVE_GIFT_USER_SEND_REMIND_" + HiyaBase.mid
    }

    private fun getData(): LiveGiftPieceRemindJson?{
        if (remindJson == null){
            val sp = AppInstances.getCommonPreference().getString(getSPKey(), "")
            // With nothing stored, both bubbles start enabled and the count and last time start at
            // 0. The first special-gift check then passes, because the current time minus 0 is far
            // more than seven days. These defaults are not saved until something is consumed.
            if (sp == null || sp.isEmpty()){
                val json = LiveGiftPieceRemindJson()
                json.send_gift_result_remind = true
                json.send_gift_count_change_remind = true
                json.send_gift_remind_times = 0
                json.send_gift_remind_last_time = 0L
                remindJson = json
            }else{
                remindJson = JSON.parseObject(sp, LiveGiftPieceRemindJson::class.java)
            }
        }
        return remindJson
    }

    private fun updateData(){
        if (remindJson != null){
            val sp = AppInstances.getCommonPreference()
            val edit = sp.edit()
            edit.putString(getSPKey(), JSON.toJSONString(remindJson))
            // apply saves the preferences in the background and does not report failure.
            edit.apply()
        }
    }

    //发礼结果气泡
    fun isSendGiftResultRemind(): Boolean{
        val data = getData()
        // Returns true only once. The flag is then cleared and saved, so later calls return false.
        val result = data?.send_gift_result_remind == true
        if (result){
            remindJson?.send_gift_result_remind = false
            updateData()
        }
        return result
    }

    //加数提示的气泡
    fun isSendGiftCountChangeRemind(): Boolean{
        val data = getData()
        val result = data?.send_gift_count_change_remind == true
        if (result){
            remindJson?.send_gift_count_change_remind = false
            updateData()
        }
        return result
    }

    //是否是默认的特殊礼物（气氛礼物）引导(isUpdateData=true时。若结果是true会更新本地缓存)
    fun isDefaultSpecialGiftRemind(isUpdateData: Boolean = true): Boolean{
        //1.最多提醒三次
        //2.距离上次提醒超过7天才再次提醒
        val data = getData()
        val sendTimes = if (data?.send_gift_remind_times != null) data.send_gift_remind_times!! else 0
        // Once three reminders have been counted, the result is false from then on.
        if (sendTimes >= max_send_gift_remind_times){
            return false
        }

        val curTime = System.currentTimeMillis()
        val sendLastTime = if (data?.send_gift_remind_last_time != null) data.send_gift_remind_last_time!! else 0L
        // The gap must be strictly more than seven days. A reminder exactly seven days after the
        // last one is refused.
        val result = (curTime - sendLastTime) > remind_7_day_ms
        // Passing false checks eligibility without using up one of the three reminders or
        // resetting the seven-day gap.
        if (result && isUpdateData){
            data?.send_gift_remind_last_time = System.currentTimeMillis()
            data?.send_gift_remind_times = sendTimes + 1
            updateData()
        }
        return result
    }

    fun release(){
        remindJson = null
    }

    //特殊礼物价格是否足够高价，足够高价不弹提醒气泡  【总金币大于礼物的7倍不弹提醒气泡】
    fun isDefaultSpecialGiftCostEnough(giftCoins: Long, totalCoins: Long): Boolean{
        val high_price_multiple = 7
        // For a 100-coin gift the threshold is 700. A total of 701 counts as enough, and a total
        // of 700 does not.
        val highCoins = high_price_multiple * giftCoins
        return totalCoins > highCoins
    }

}
