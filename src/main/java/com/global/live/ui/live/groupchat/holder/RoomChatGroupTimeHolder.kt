/*
 * Shows a time separator row in the chat list, holding either a formatted timestamp or any
 * caller-given text. getChatTimeLineFormat reads the device clock and picks one of three shared
 * formatters by comparing the message's calendar year and day-of-year with today's, in the default
 * time zone and locale.
 */
package com.global.live.ui.live.groupchat.holder

import androidx.recyclerview.widget.RecyclerView
import com.global.live.room.databinding.RoomChatGroupTimeLayoutBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RoomChatGroupTimeHolder constructor(
    private val binding: RoomChatGroupTimeLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTime(timeMillis: Long) {
        binding.tvTime.text = getChatTimeLineFormat(timeMillis)
    }

    fun bindText(text: String) {
        binding.tvTime.text = text
    }

    companion object {

        // yyyy-MM/dd HH:mm
        private val YEAR_FORMATTER =
            SimpleDateFormat("yyyy-MM/dd HH:mm", Locale.getDefault())

        // MM/dd HH:mm
        private val DAY_FORMATTER =
            SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())

        // HH:mm
        private val HOUR_FORMATTER =
            SimpleDateFormat("HH:mm", Locale.getDefault())

        /**
         *
         * earlier year: yyyy-MM/dd HH:mm, today: HH:mm, otherwise: MM/dd HH:mm
         *
         */
        fun getChatTimeLineFormat(mills: Long): String {
            val now = System.currentTimeMillis()
            // 获取当前的date对象
            val calendar = Calendar.getInstance()
            // A single Calendar is reused, so today's year and day must be read before the message
            // time overwrites it below.
            calendar.timeInMillis = now
            val currentYear = calendar[Calendar.YEAR]
            val currentDay = calendar[Calendar.DAY_OF_YEAR]

            // 获取发消息的年
            val dateObject = Date(mills)
            calendar.timeInMillis = mills
            val dateYear = calendar[Calendar.YEAR]
            val dateDay = calendar[Calendar.DAY_OF_YEAR]

            //判断年份 如果是同年情况下，进行日期的判断
            return if (dateYear < currentYear) {
                YEAR_FORMATTER.format(dateObject)
            } else {
                // For example, a message from earlier today shows only HH:mm, one from yesterday
                // shows MM/dd HH:mm, and one from last year shows yyyy-MM/dd HH:mm.
                if (dateDay == currentDay) {
                    HOUR_FORMATTER.format(dateObject)
                } else {
                    DAY_FORMATTER.format(dateObject)
                }
            }
        }
    }
}
