/*
 * Asks the user whether to add calendar reminders, then writes one event with an alert reminder
 * per description into the first visible device calendar. The caller sets the title, descriptions,
 * start times in seconds and the reminder lead time in seconds before calling showReserveDialog.
 * Insertion runs at once when read and write calendar permissions are both held, and otherwise
 * only after a permission request grants them.
 */
package com.global.live.utils

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.global.live.analytics.liveEvent
import com.global.live.widget.GLAlertDialog
import com.global.resource.R
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import java.util.TimeZone

class CalendarHelper(val activity:AppCompatActivity) {

    var eventTitle: String? = null
    /**
     * Each entry yields one event, and eventsStartTime is read at the same index, so it must have
     * at least as many items.
     */
    var eventDescription: List<String>? = null
    var eventsStartTime: List<Long>? = null
    /**
     * Lead time in seconds, divided by 60 into the reminder's minutes.
     */
    var eventRemindTime: Long? = null


    fun showReserveDialog(message:String,successCallback:() -> Unit) {
        GLAlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setCancel(activity.getString(R.string.common_button_deny)) {
                liveEvent("click","calendar_reminder_pk_room_no")
                // The callback runs for both buttons, so the caller proceeds whatever the choice;
                // on confirm it runs before any asynchronous permission result arrives.
                successCallback.invoke()
            }
            .setConfirm(activity.getString(R.string.common_button_add)) {
                //执行添加日历事件操作
                checkPermissionAndInsert()
                liveEvent("click","calendar_reminder_pk_room_yes")
                successCallback.invoke()
            }.show()
        liveEvent("show", "calendar_reminder_pk_room")
    }

    private fun checkPermissionAndInsert() {
        if (hasCalendarPermission()) {
            insertEvent()
        } else {
            liveEvent("show", "calendar_authorization")
            // Requests both permissions together; a denial only logs an event and nothing is
            // inserted.
            PermissionProxy.with(activity, object : PermissionProxyListener {
                override fun onGranted() {
                    //有权限 添加日历事件
                    insertEvent()
                    liveEvent("click", "calendar_authorization_yes")
                }

                override fun onDenied(deniedList: List<String>, never: Boolean) {
                    liveEvent("click", "calendar_authorization_no")
                }

                override fun onSettingBack() {
                }
            }).title(activity.getString(R.string.second_application_popup_title))
                .permissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .needGoSetting(true)
                .start()
        }

    }


    private fun hasCalendarPermission(): Boolean {
        val hasWriteCalendarPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED
        val hasReadCalendarPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED
        return hasWriteCalendarPermission && hasReadCalendarPermission
    }

    private fun insertEvent() {
        val calId = getCalendarId(activity)
        // No visible calendar means nothing is written.
        if (calId == (-1).toLong()) return

        // A null description list inserts nothing.
        eventDescription?.forEachIndexed { index, description ->
            val eventValues = ContentValues()
            eventValues.put(CalendarContract.Events.CALENDAR_ID, calId)
            eventValues.put(CalendarContract.Events.TITLE, eventTitle)
            eventValues.put(CalendarContract.Events.DESCRIPTION, description)
            // 开始时间秒转毫秒，结束时间为开始时间+15分钟
            val startTime = eventsStartTime?.get(index) ?: 0L
            eventValues.put(CalendarContract.Events.DTSTART, startTime * 1000)
            eventValues.put(CalendarContract.Events.DTEND, ((eventsStartTime?.get(index) ?: 0L) * 1000 + 15 * 60 * 1000))
            eventValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            val uri = activity.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, eventValues)
            // The reminder is added only if the event insert returned a URI, whose last segment is
            // the new event id.
            uri?.let {
                val eventId = ContentUris.parseId(it)
                // 添加提醒
                val reminderValues = ContentValues()
                reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId)
                // Example: eventRemindTime 600 gives 10 minutes; null gives 0, and values under 60
                // also round down to 0.
                reminderValues.put(CalendarContract.Reminders.MINUTES, ((eventRemindTime ?: 0L)/60))
                reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                activity.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)
            }

        }
    }

    private fun getCalendarId(context: Context): Long {
        val calendarsUri: Uri = CalendarContract.Calendars.CONTENT_URI
        val projection = arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.VISIBLE)
        context.contentResolver.query(calendarsUri, projection, CalendarContract.Calendars.VISIBLE + " = 1", null, null)?.use {
            // Takes the first visible calendar the provider returns, since the query sets no
            // ordering.
            if (it.moveToFirst()) {
                return it.getLong(0)
            }
        }
        return -1
    }
}
