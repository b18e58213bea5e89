/*
 * Checks TimeUtils formatting. getTimeMS gives mm:ss and adds an unpadded hour only from one hour
 * on, while getTimeMS1 always gives hh:mm:ss. getTimeFormat shows only the time for today and
 * yesterday, month and day for earlier days of this year, and the year as well for older times.
 * The expected strings are built with SimpleDateFormat in the default locale.
 */
package com.global.base.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar

class TimeUtilsTest {

    @Test
    fun durationsShowHoursOnlyWhenNeeded() {
        assertEquals("02:05", TimeUtils.getTimeMS(125))
        // 3725 s is 1 h 2 min 5 s, so the hour appears with no leading zero.
        assertEquals("1:02:05", TimeUtils.getTimeMS(3725))
        assertEquals("00:02:05", TimeUtils.getTimeMS1(125))
        assertEquals("10:00:00", TimeUtils.getTimeMS1(36000))
    }

    @Test
    fun messageTimesDropTheDateForTodayAndYesterdayAndAddTheYearForOlder() {
        fun daysAgo(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }
        fun fmt(pattern: String, c: Calendar) = SimpleDateFormat(pattern).format(c.time)
        val now = daysAgo(0)
        assertEquals(fmt("HH:mm", now), TimeUtils.getTimeFormat(now.timeInMillis))

        val lastYear = daysAgo(400)
        assertEquals(fmt("yyyy-MM/dd HH:mm", lastYear), TimeUtils.getTimeFormat(lastYear.timeInMillis))
        assertEquals(fmt("yyyy-MM-dd", lastYear), TimeUtils.getTimeFormatWithNoHour(lastYear.timeInMillis))

        // a day earlier this year that is not yesterday (skipped in the first days of January)
        val earlier = daysAgo(2)
        if (earlier.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            assertEquals(fmt("MM/dd HH:mm", earlier), TimeUtils.getTimeFormat(earlier.timeInMillis))
            assertEquals(fmt("HH:mm", daysAgo(1)), TimeUtils.getTimeFormat(daysAgo(1).timeInMillis))
        }
    }
}
