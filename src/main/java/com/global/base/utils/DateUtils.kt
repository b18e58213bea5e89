package com.global.base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    private const val DAY_MS = 24 * 60 * 60 * 1000L

    private val GMT8: TimeZone = TimeZone.getTimeZone("GMT+8")

    private val GMT3: TimeZone = TimeZone.getTimeZone("GMT+3")

    /** Formats the millisecond time [time] with [pattern] in the device's time zone. */
    @JvmStatic
    fun getDateTime(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).format(Date(time))

    /** The millisecond time of [date] read with [pattern] in the device's time zone; 0 if unreadable. */
    @JvmStatic
    fun getDateTimeLong(date: String, pattern: String): Long =
        try {
            SimpleDateFormat(pattern, Locale.US).parse(date)?.time ?: 0L
        } catch (e: java.text.ParseException) {
            0L
        }

    /** Midnight of the given day here; [month] counts from 0, as date pickers give it. */
    @JvmStatic
    fun getTimeMillsByYearMonthDay(year: Int, month: Int, day: Int): Long =
        Calendar.getInstance().apply {
            clear()
            set(year, month, day)
        }.timeInMillis

    @JvmStatic
    fun getYear(time: Long): Int = calendar(time).get(Calendar.YEAR)

    /** The month of [time], counted from 0. */
    @JvmStatic
    fun getMonth(time: Long): Int = calendar(time).get(Calendar.MONTH)

    @JvmStatic
    fun getDay(time: Long): Int = calendar(time).get(Calendar.DAY_OF_MONTH)

    private fun calendar(time: Long): Calendar = Calendar.getInstance().apply { timeInMillis = time }

    /** Whole years from the birth time [birth] (seconds) until now; 0 when unknown. */
    @JvmStatic
    fun getAgeFromBirthTime(birth: Long): Int {
        if (birth <= 0) return 0
        val born = Calendar.getInstance().apply { timeInMillis = birth * 1000L }
        val now = Calendar.getInstance()
        var age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR)
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH) ||
            (now.get(Calendar.MONTH) == born.get(Calendar.MONTH) &&
                now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))
        ) age--
        return maxOf(age, 0)
    }

    @JvmStatic
    fun getAgeFromBirthTime(birth: Int): Int = getAgeFromBirthTime(birth.toLong())

    /**
     * A message time (ms): "HH:mm" today, "MM-dd HH:mm" earlier this year, else "yyyy-MM-dd".
     */
    @JvmStatic
    fun getTimeFormat(time: Long): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val pattern = when {
            areSameDay(time, now.timeInMillis) -> "HH:mm"
            now.get(Calendar.YEAR) == then.get(Calendar.YEAR) -> "MM-dd HH:mm"
            else -> "yyyy-MM-dd"
        }
        return getDateTime(time, pattern)
    }

    @JvmStatic
    fun getTimeFormat(time: Int): String = getTimeFormat(time.toLong())

    /** Whether the two millisecond times fall on the same calendar day here. */
    @JvmStatic
    fun areSameDay(time1: Long, time2: Long): Boolean = differentDays(time1, time2) == 0

    /** Calendar days from [time1] to [time2] (both ms) in the device's time zone. */
    @JvmStatic
    fun differentDays(time1: Long, time2: Long): Int = dayIndex(time2, TimeZone.getDefault()) - dayIndex(time1, TimeZone.getDefault())

    /** Whether the two millisecond times fall on the same day in GMT+3. */
    @JvmStatic
    fun areSameDayGMT3(time1: Long, time2: Long): Boolean = dayIndex(time1, GMT3) == dayIndex(time2, GMT3)

    /** Whether [time] (ms) was on the day before today, counted in GMT+8. */
    @JvmStatic
    fun isYesterdayByGMT8(time: Long): Boolean = dayIndex(System.currentTimeMillis(), GMT8) - dayIndex(time, GMT8) == 1

    /** Whether [time] (ms) was two or more days before today, counted in GMT+8. */
    @JvmStatic
    fun isMoreDayByGMT8(time: Long): Boolean = dayIndex(System.currentTimeMillis(), GMT8) - dayIndex(time, GMT8) > 1

    private fun dayIndex(time: Long, zone: TimeZone): Int =
        Math.floorDiv(time + zone.getOffset(time), DAY_MS).toInt()
}
