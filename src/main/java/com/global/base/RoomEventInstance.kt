/*
 * Holds the current live room's event context in one process-wide instance and copies it into
 * outgoing JSON event objects. The fields are set while a room is shown, addRoomEvent adds each
 * field that passes its check, and exit clears them for the next room.
 */
package com.global.base

import android.os.SystemClock
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.live.ui.live.ext.thanZero
import org.json.JSONArray
import org.json.JSONObject

/**
 * describe : 直播间曝光事件缓存
 *
 *    event_tab_type：     暴露直播间的sessionName
 *    event_dur：             进入直播间到离开的时间 ,单位：秒
 *    event_follow_mid:       如果在直播卡片中点击关注了，那么要上报关注直播间的mid
 *    event_country_ids:      该次曝光直播间的国家id
 */
class RoomEventInstance {
    var event_tab_type: String = ""
    /**
     * elapsedRealtime in milliseconds at entry; 0 means not started.
     */
    var event_start_time: Long = 0L
    var event_position : Int = -1
    var event_follow_mid: Long = 0L
    var event_country_ids : JSONArray? = null
    var event_flow_type : String = ""

    /**
     * Restores every field to its initial value, including position -1 and null country ids.
     */
    fun exit(){
        event_start_time = 0L
        event_tab_type = ""
        event_position = -1
        event_follow_mid = 0L
        event_country_ids = null
        event_flow_type = ""
    }

    /**
     * Writes into the caller's object, storing event_flow_type under the key flow_type.
     */
    fun addRoomEvent(jsonObject : JSONObject){
        if (event_tab_type.isNNNEmpty()){
            jsonObject.put("event_tab_type" , instance.event_tab_type)
        }
        if (event_flow_type.isNNNEmpty()){
            jsonObject.put("flow_type" , instance.event_flow_type)
        }
        if (instance.event_start_time.thanZero()){
            // Long division truncates: start 10000 ms read at 25500 ms gives 15 seconds.
            jsonObject.put("event_dur" , (SystemClock.elapsedRealtime() - event_start_time) / 1000 )
        }
        if (instance.event_follow_mid.thanZero()){
            jsonObject.put("event_follow_mid" , instance.event_follow_mid)
        }
        if (instance.event_position.thanZero()){
            jsonObject.put("event_position" , instance.event_position)
        }
        if (instance.event_country_ids != null ) {
            jsonObject.put("event_country_ids" , instance.event_country_ids)
        }
    }

    companion object {
        /**
         * SYNCHRONIZED mode ensures concurrent first reads build only one instance.
         */
        @JvmStatic
        val instance : RoomEventInstance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { RoomEventInstance() }

        @JvmName("instanceOf")
        fun getInstance(): RoomEventInstance = instance
    }

}
