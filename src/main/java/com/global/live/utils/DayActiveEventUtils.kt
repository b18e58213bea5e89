/*
 * Compares today's date with the last reported one in the common preferences and sends day_active
 * only when they differ.
 */
package com.global.live.utils

import android.content.Context
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Reports that the app was used today, once a day. */
object DayActiveEventUtils {
    private const val KEY_LAST_DAY = "key_day_active_last_day"

    @JvmStatic
    fun dayActiveEvent(context: Context) {
        // A yyyyMMdd text in the device's time zone with Locale.US digits, so stored values
        // compare alike in any language.
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        val sp = AppInstances.getCommonPreference()
        if (sp.getString(KEY_LAST_DAY, null) == today) return
        // The day is saved before the event is sent, so a second call on the same day returns
        // early.
        sp.edit().putString(KEY_LAST_DAY, today).apply()
        liveEvent(context, "active", "day_active", hashMapOf("day" to today))
    }
}
