/*
 * Turns epoch milliseconds into display strings and counts of seconds into clock-style strings.
 * The date methods compare the value's calendar year and day-of-year with the current time, in the
 * default time zone, to choose a pattern. All calls share one SimpleDateFormat instance per
 * pattern.
 */
package com.global.base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeUtils {
     const val SECONDS_PER_DAY = 60 * 60 * 24L
     const val SECONDS_PER_HOUR = 60 * 60L
     const val SECONDS_PER_MINUTE = 60L
     const val ONE_SECOND_MILLIS = 1000L

    private val YEAR_FORMATTER = SimpleDateFormat("yyyy-MM/dd HH:mm")
    private val YEAR_FORMATTER_NO_HOUR = SimpleDateFormat("yyyy-MM-dd")
    private val DAY_FORMATTER = SimpleDateFormat("MM/dd HH:mm")
    private val DAY_FORMATTER_NO_HOUR = SimpleDateFormat("MM-dd")
    private val HOUR_FORMATTER = SimpleDateFormat("HH:mm")
    private val ACTTIVITY_FORMATTER = SimpleDateFormat("MM-dd HH:mm")

    fun getActivityTimeFormat(mills: Long?): String {
        val carDate = Date()
        // A null value formats as epoch zero.
        carDate.time = mills ?: 0
        return ACTTIVITY_FORMATTER.format(carDate)
    }

    /**
     * @param mills 毫秒数
     */
    fun getTimeFormat(mills: Long): String {

        // One Calendar is reused: it first holds now to get the current year and day, and is then
        // moved to mills.
        val now = System.currentTimeMillis()
        val date = Calendar.getInstance()
        date.timeInMillis = now

        val currentYear: Int = date.get(Calendar.YEAR)
        val currentDay: Int = date.get(Calendar.DAY_OF_YEAR)

        val carDate = Date()
        carDate.time = mills

        date.timeInMillis = mills
        val yearValue = date.get(Calendar.YEAR)
        val dayValue = date.get(Calendar.DAY_OF_YEAR)

        //跨年
        return if (yearValue < currentYear) {
            YEAR_FORMATTER.format(carDate)

        } else if (dayValue == currentDay) {
            // 只显示小时 判断是否同一天
            HOUR_FORMATTER.format(carDate)

        } else if (dayValue == currentDay - 1) {
            // 判断是否昨天
            HOUR_FORMATTER.format(carDate)

        } else {
            DAY_FORMATTER.format(carDate)
        }
    }

    /**
     * An earlier year gives "yyyy-MM-dd" and anything else gives "MM-dd".
     */
    fun getTimeFormatWithNoHour(mills: Long): String {

        val now = System.currentTimeMillis()
        val date = Calendar.getInstance()
        date.timeInMillis = now

        val currentYear: Int = date.get(Calendar.YEAR)

        val carDate = Date()
        carDate.time = mills

        date.timeInMillis = mills
        val yearValue = date.get(Calendar.YEAR)

        //跨年
        return if (yearValue < currentYear) {
            YEAR_FORMATTER_NO_HOUR.format(carDate)
        } else {
            DAY_FORMATTER_NO_HOUR.format(carDate)
        }
    }

    /**
     * Input is seconds, and hours appear only from 3600 up, without padding: 3725 gives "1:02:05"
     * and 65 gives "01:05".
     */
    fun getTimeMS(time: Long): String {
        var time = time
        val str = StringBuilder()
        if (time >= SECONDS_PER_HOUR) {
            val hour = time / SECONDS_PER_HOUR
            str.append(hour).append(":")
            time -= hour * SECONDS_PER_HOUR
        }
        val minute = time / SECONDS_PER_MINUTE
        val second = time % SECONDS_PER_MINUTE
        return str.append((if (minute < 10) "0$minute" else minute.toString()) + ":" + (if (second < 10) "0$second" else second.toString()))
            .toString()
    }

    /**
     * Always three fields, and the hour is padded to two digits: 3725 gives "01:02:05", 65 gives
     * "00:01:05", and 360000 gives "100:00:00".
     */
    fun getTimeMS1(time: Long): String {
        var time = time
        val str = StringBuilder()
        if (time >= SECONDS_PER_HOUR) {
            val hour = time / SECONDS_PER_HOUR
            if (hour < 10) {
                str.append("0")
            }
            str.append(hour).append(":")
            time -= hour * SECONDS_PER_HOUR
        }else{
            str.append("00:")
        }
        val minute = time / SECONDS_PER_MINUTE
        val second = time % SECONDS_PER_MINUTE
        return str.append((if (minute < 10) "0$minute" else minute.toString()) + ":" + (if (second < 10) "0$second" else second.toString()))
            .toString()
    }

    /**
     * Pads values below 10 to two digits, so 7 gives "07", while 42 stays "42".
     */
    fun getTimeS(time: Long): String {
        val str = StringBuilder()
        if (time < 10) {
            str.append("0")
            str.append(time)
        } else {
            str.append(time)
        }
        return str.toString()
    }
}
