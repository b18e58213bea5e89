/*
 * Renders the timestamp separator between chat messages. bind converts the message time from
 * seconds to milliseconds, and getChatTimeLineFormat chooses a pattern by comparing the message's
 * year and day of year with the current ones.
 */
package com.global.live.ui.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.global.base.json.chat.Chat
import com.global.live.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ChatTimeHolder : ChatViewHolder {

    val content: TextView = getView().findViewById(R.id.content)
    /**
     * The formatters use the device's default locale and time zone, and each holder creates its
     * own instances.
     */
    private val YEAR_FORMATTER = SimpleDateFormat("yyyy-MM/dd HH:mm")
    private val DAY_FORMATTER = SimpleDateFormat("MM/dd HH:mm")
    private val HOUR_FORMATTER = SimpleDateFormat("HH:mm")

    constructor(view: View) : super(view) {

    }

    constructor(parent: ViewGroup, layout: Int) : super(parent, layout)

    override fun bind(item: Chat?, position: Int) {
        // A null item or time becomes 0, which formats as the epoch.
        content.text = getChatTimeLineFormat((item?.time ?: 0L) * 1000)
    }

    fun getChatTimeLineFormat(mills: Long): String? {
        val currentTimeMillis = System.currentTimeMillis()
        val calendarNow = Calendar.getInstance()
        calendarNow.timeInMillis = currentTimeMillis
        val yearA = calendarNow[Calendar.YEAR]
        val dayA = calendarNow[Calendar.DAY_OF_YEAR]
        val date = Date()
        date.time = mills
        val calendarMsg = Calendar.getInstance()
        calendarMsg.timeInMillis = mills
        val yearB = calendarMsg[Calendar.YEAR]
        val dayB = calendarMsg[Calendar.DAY_OF_YEAR]
        // A message from an earlier year shows the full date, for example "2022-03/05 14:05". A
        // message on the same day of the year shows only "14:05", and any other message shows
        // "03/05 14:05".
        return if (yearB < yearA) {
            YEAR_FORMATTER.format(date)
        } else if (dayB == dayA) {
            HOUR_FORMATTER.format(date)
        } else {
            DAY_FORMATTER.format(date)
        }
    }
}
