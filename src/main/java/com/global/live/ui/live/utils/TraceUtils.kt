/*
 * Times live-room joins in two ways: a Firebase Performance trace started and stopped around a
 * join, and timestamp maps filled by key and then reduced to per-stage durations. Callers record
 * start and stop values with the put methods, then call the matching flurry method. That method
 * builds durations only when every needed key is positive, and it always clears its map
 * afterwards, so each measurement starts fresh.
 */
package com.global.live.ui.live.utils

import com.global.live.accont.AccountManager
import com.global.live.api.ServerHelper
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

object TraceUtils {

    var traceLiveJoin: Trace? = null
    val flurryLiveJoinMap = HashMap<String, Long>()
    val flurryLiveUpmicMap = HashMap<String, Long>()

    /**
     * Does nothing when ServerHelper.isCloseFirebase is set, leaving traceLiveJoin unchanged;
     * otherwise the trace is tagged with the account id and room id.
     */
    fun traceliveJoinStart(id: Long) {
        if (!ServerHelper.isCloseFirebase) {
            traceLiveJoin = FirebasePerformance.getInstance().newTrace("hiya_live_join")
            traceLiveJoin?.putAttribute("uid", AccountManager.getInstance().id.toString())
            traceLiveJoin?.putAttribute("room_id", id.toString())
            traceLiveJoin?.start()
        }
    }

    /**
     * Is null-safe if no trace was started, and clearing the field makes a repeated stop a no-op.
     */
    fun traceliveJoinStop() {
        traceLiveJoin?.stop()
        traceLiveJoin = null
    }

    /**
     * A repeated key overwrites the earlier timestamp, so the last recorded value wins.
     */
    fun putFlurryLiveJoinTime(key:String, value:Long) {
        flurryLiveJoinMap[key] = value
    }

    fun flurryLiveJoin() {
        val startApi = flurryLiveJoinMap["startApi"] ?: 0L
        val stopApi = flurryLiveJoinMap["stopApi"] ?: 0L
        val startApiJoin = flurryLiveJoinMap["startApiJoin"] ?: 0L
        val stopApiJoin = flurryLiveJoinMap["stopApiJoin"] ?: 0L
        val startRTCEngine = flurryLiveJoinMap["startRTCEngine"] ?: 0L
        val stopRTCEngine = flurryLiveJoinMap["stopRTCEngine"] ?: 0L
        // A missing key reads as 0, so any absent stage skips the whole calculation.
        if (startApi > 0 && stopApi > 0 &&
            startApiJoin > 0 && stopApiJoin > 0 &&
            startRTCEngine > 0 && stopRTCEngine > 0) {
            val map = HashMap<String, String>()
            // Truncates to a multiple of 100 and caps at 3000; for example, a span of 1234 becomes
            // 1200 and 4567 becomes 3000.
            var apiTimeCost = (stopApi-startApi)/100*100
            apiTimeCost = if (apiTimeCost > 3000) 3000 else apiTimeCost
            map["Api"] = apiTimeCost.toString()
            var ApijoinCost = (stopApiJoin-startApiJoin)/100*100
            ApijoinCost = if (ApijoinCost > 3000) 3000 else ApijoinCost
            map["Api_Join"] = ApijoinCost.toString()
            var RTCEngineCost = (stopRTCEngine-startRTCEngine)/100*100
            RTCEngineCost = if (RTCEngineCost > 3000) 3000 else RTCEngineCost
            map["RTCEngine"] = RTCEngineCost.toString()
            // Rounds the summed raw spans once, so three stages of 150 each give 400 here, though
            // each part shows 100.
            var time = (stopApi-startApi + stopApiJoin-startApiJoin + stopRTCEngine-startRTCEngine)/100*100
            time = if (time > 3000) 3000 else time
            map["All"] = time.toString()
        }
        flurryLiveJoinMap.clear()
    }

    fun putFlurryLiveUpmicTime(key:String, value:Long) {
        flurryLiveUpmicMap[key] = value
    }

    fun flurryLiveUpmic() {
        val startApi = flurryLiveUpmicMap["startApi"] ?: 0L
        val stopApi = flurryLiveUpmicMap["stopApi"] ?: 0L
        val startRTCEngine = flurryLiveUpmicMap["startRTCEngine"] ?: 0L
        val stopRTCEngine = flurryLiveUpmicMap["stopRTCEngine"] ?: 0L
        // Same rule as the join case, but without the Api_Join stage.
        if (startApi > 0 && stopApi > 0 &&
            startRTCEngine > 0 && stopRTCEngine > 0) {
            val map = HashMap<String, String>()
            var apiTimeCost = (stopApi-startApi)/100*100
            apiTimeCost = if (apiTimeCost > 3000) 3000 else apiTimeCost
            map["Api"] = apiTimeCost.toString()
            var RTCEngineCost = (stopRTCEngine-startRTCEngine)/100*100
            RTCEngineCost = if (RTCEngineCost > 3000) 3000 else RTCEngineCost
            map["RTCEngine"] = RTCEngineCost.toString()
            var time = (stopApi-startApi + stopRTCEngine-startRTCEngine)/100*100
            time = if (time > 3000) 3000 else time
            map["All"] = time.toString()
        }
        flurryLiveUpmicMap.clear()
    }

}
