/*
 * Holds process-wide tuning values for live rooms plus small bitmap helpers. updateStartRoomTime
 * folds each measured room start time into a running average and, together with totalMem, picks
 * how often room effect queues are checked, doubling the gap on low-end devices; isLow combines
 * the same figures into a coarse device class.
 */
package com.global.live.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import com.global.base.HiyaBase
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object HiyaUtils {
    var startTime = 0L
    var isError = false

    var totalMem = 0L

    //当前设备主播开播时，加载耗时
    //耗时越短说明设备越好
    var startRoomTime = 0
    var start_dur = 0L

    var AGORA_CAMERA_WIDTH = 480
    var AGORA_CAMERA_HEIGHT = 840
    var AGORA_BITRATE = 1000
    var roomCheckQueueTime = 200L

    /** The gap in ms between two checks of the room's effect queues. */
    @JvmName("roomCheckQueueTimeOf")
    fun getRoomCheckQueueTime(): Long = roomCheckQueueTime

    fun saveBitmap(bitmap: Bitmap, file: File) {
        try {
            FileOutputStream(file).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun rotateBitmap(bitmap: Bitmap, rotate: Float): Bitmap {
        val m = Matrix()
        m.postRotate(rotate)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
    }

    fun updateStartRoomTime(time: Int) {
        if (startRoomTime == 0) {
            // Example: a first sample of 500 seeds the average at 300.
            startRoomTime = time * 3 / 5
        } else {
            // A sample under a third of the current average is ignored, for example 90 against an
            // average of 300.
            if (startRoomTime > time * 3) {
                return
            }
            // Otherwise the average and sample are averaged: 300 and 500 give 400.
            startRoomTime = (startRoomTime + time) / 2
        }
        //优化监测时间
        //当手机运存大于等于2G，开播加载耗时小于等于400时，直播间检测时间为300ms，否则为500ms
        roomCheckQueueTime = if (totalMem >= 2000000000 && startRoomTime <= 400) {
            //当手机运存大于等于3.5G，开播加载耗时小于等于300时，直播间检测时间为200ms
            if (totalMem >= 3500000000 && startRoomTime <= 300) {
                //当手机运存大于等于6G，开播加载耗时小于等于150时，直播间检测时间为150ms
                if (totalMem >= 6000000000 && startRoomTime <= 150) {
                    //当手机运存大于等于8G，开播加载耗时小于等于100时，直播间检测时间为100ms
                    if (totalMem >= 8000000000 && startRoomTime <= 100) {
                        100
                    } else {
                        150
                    }
                } else {
                    200
                }
            } else {
                300
            }
        } else {
            500
        }
        // Example: 4 GB of memory and an average of 250 give 200 ms, doubled to 400 ms on a
        // low-end device.
        if (HiyaBase.isLowEndDevice()) {
            roomCheckQueueTime *= 2
        }
    }

    val isLow: Boolean
        get() = isError || startRoomTime > 300 || totalMem < 4500000000
}
