/*
 * Turns epoch-millisecond timestamps and second counts into display strings. The date patterns are
 * kept as shared SimpleDateFormat instances on the object, so they use the default locale and time
 * zone. getTimeMS does its own arithmetic and uses no formatter.
 */
package com.global.live.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeUtils {

    private val YEAR_FORMATTER = SimpleDateFormat("yyyy-MM/dd HH:mm")
    private val DAY_FORMATTER = SimpleDateFormat("MM/dd HH:mm")
    private val HOUR_FORMATTER = SimpleDateFormat("HH:mm")
    private val ACTTIVITY_FORMATTER = SimpleDateFormat("MM-dd HH:mm")

    fun getActivityTimeFormat(mills : Long?) : String{
        val date = Date()
        // A null value formats as epoch 0.
        date.time = mills ?: 0
        return ACTTIVITY_FORMATTER.format(date)
    }

    /**
     * Compares the year and day-of-year of now and of mills using one Calendar. An earlier year
     * gives the full date. Today and yesterday both give only HH:mm, and anything else gives MM/dd
     * HH:mm. Example: on Jan 1, a Dec 31 stamp takes the year branch.
     */
    fun getTimeFormat(mills: Long): String {
        val currentTime = System.currentTimeMillis()

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTime
        val nowYear = calendar[Calendar.YEAR]
        val nowDay = calendar[Calendar.DAY_OF_YEAR]

        val date = Date()
        date.time = mills

        calendar.timeInMillis = mills
        val msgYear = calendar[Calendar.YEAR]
        val msgDay = calendar[Calendar.DAY_OF_YEAR]

        if (msgYear < nowYear) {
            return YEAR_FORMATTER.format(date)
        }

        if (msgDay == nowDay) {
            return HOUR_FORMATTER.format(date)
        }

        return if (msgDay == nowDay - 1) {
            HOUR_FORMATTER.format(date)
        } else DAY_FORMATTER.format(date)

    }

    /**
     * time is in seconds, and hours appear unpadded only from 3600 up. Example: 3725 gives
     * "1:02:05" and 65 gives "01:05".
     */
    fun getTimeMS(time: Long) : String{

        var temp = time

        var buffer = StringBuilder()

        var h = temp / 3600
        if (temp >= 3600){
            buffer.append("$h").append(":")
            temp -= 3600 * h

        }

        var min = temp / 60
        var minString = if(min < 10){
            "0" + min
        }else{
            "$min"
        }

        var second = temp % 60
        val secondString : String = if(second < 10){
            "0" + second
        }else {
            "$second"
        }

        buffer.append("$minString:$secondString")
        return buffer.toString()
    }

}
