/*
 * Maps a single decimal digit to the drawable for that digit in one of several digit styles, so
 * that callers can draw a number one glyph at a time. Each getter takes the digit 0–9 and returns
 * its resource id. Any other value, such as 10 or -3, falls back to the style's zero drawable, so
 * callers must split a multi-digit number into its digits first. The digit sets come from two
 * resource classes: the shared resource module (R) and the room module (RoomR).
 */
package com.global.live.room.utils

import com.global.resource.R
import com.global.live.room.R as RoomR

object LiveUtils {

    /**
     * Returns the plain gift "batter" digit drawable. For 37, a caller passes 3 and then 7;
     * passing 37 directly would give the zero image.
     */
    fun getImg(num: Int): Int {
        return when (num) {
            1 -> R.drawable.ic_gift_batter_1
            2 -> R.drawable.ic_gift_batter_2
            3 -> R.drawable.ic_gift_batter_3
            4 -> R.drawable.ic_gift_batter_4
            5 -> R.drawable.ic_gift_batter_5
            6 -> R.drawable.ic_gift_batter_6
            7 -> R.drawable.ic_gift_batter_7
            8 -> R.drawable.ic_gift_batter_8
            9 -> R.drawable.ic_gift_batter_9
            else -> R.drawable.ic_gift_batter_0
        }
    }

    /**
     * Same mapping as getImg, using the yellow digit set; getLuckyGiftReviewImg reuses it.
     */
    fun getYellowImg(num: Int): Int {
        return when (num) {
            1 -> R.drawable.ic_gift_batter_yellow_1
            2 -> R.drawable.ic_gift_batter_yellow_2
            3 -> R.drawable.ic_gift_batter_yellow_3
            4 -> R.drawable.ic_gift_batter_yellow_4
            5 -> R.drawable.ic_gift_batter_yellow_5
            6 -> R.drawable.ic_gift_batter_yellow_6
            7 -> R.drawable.ic_gift_batter_yellow_7
            8 -> R.drawable.ic_gift_batter_yellow_8
            9 -> R.drawable.ic_gift_batter_yellow_9
            else -> R.drawable.ic_gift_batter_yellow_0
        }
    }

    /** The yellow digits, for a lucky gift pool total. */
    fun getLuckyGiftReviewImg(num: Int): Int = getYellowImg(num)

    /**
     * Returns the family medal digit drawable; an out-of-range value falls back to medal 0.
     */
    fun getFamilyImg(num: Int): Int {
        return when (num) {
            1 -> R.drawable.ic_family_medal_1
            2 -> R.drawable.ic_family_medal_2
            3 -> R.drawable.ic_family_medal_3
            4 -> R.drawable.ic_family_medal_4
            5 -> R.drawable.ic_family_medal_5
            6 -> R.drawable.ic_family_medal_6
            7 -> R.drawable.ic_family_medal_7
            8 -> R.drawable.ic_family_medal_8
            9 -> R.drawable.ic_family_medal_9
            else -> R.drawable.ic_family_medal_0
        }
    }

    /**
     * Despite the name, the result comes from the KTV scoring settle digit set in the shared
     * resources.
     */
    fun getComboTime(num: Int): Int {
        return when (num) {
            1 -> R.drawable.ic_ktv_scoring_settle_1
            2 -> R.drawable.ic_ktv_scoring_settle_2
            3 -> R.drawable.ic_ktv_scoring_settle_3
            4 -> R.drawable.ic_ktv_scoring_settle_4
            5 -> R.drawable.ic_ktv_scoring_settle_5
            6 -> R.drawable.ic_ktv_scoring_settle_6
            7 -> R.drawable.ic_ktv_scoring_settle_7
            8 -> R.drawable.ic_ktv_scoring_settle_8
            9 -> R.drawable.ic_ktv_scoring_settle_9
            else -> R.drawable.ic_ktv_scoring_settle_0
        }
    }

    /**
     * Returns the lucky digit drawables from the room module's resources rather than the shared
     * ones.
     */
    fun getLuckyWinCount(num: Int): Int {
        return when (num) {
            1 -> RoomR.drawable.ic_lucky_one
            2 -> RoomR.drawable.ic_lucky_two
            3 -> RoomR.drawable.ic_lucky_three
            4 -> RoomR.drawable.ic_lucky_four
            5 -> RoomR.drawable.ic_lucky_fifth
            6 -> RoomR.drawable.ic_lucky_six
            7 -> RoomR.drawable.ic_lucky_seven
            8 -> RoomR.drawable.ic_lucky_eight
            9 -> RoomR.drawable.ic_lucky_nine
            else -> RoomR.drawable.ic_lucky_zero
        }
    }

    /**
     * Returns the cp digit set from the room resources; getCpPercent supplies the matching percent
     * sign for the same style.
     */
    fun getCpCount(num: Int): Int {
        return when (num) {
            1 -> RoomR.drawable.ic_cp_one
            2 -> RoomR.drawable.ic_cp_two
            3 -> RoomR.drawable.ic_cp_three
            4 -> RoomR.drawable.ic_cp_four
            5 -> RoomR.drawable.ic_cp_five
            6 -> RoomR.drawable.ic_cp_six
            7 -> RoomR.drawable.ic_cp_seven
            8 -> RoomR.drawable.ic_cp_eight
            9 -> RoomR.drawable.ic_cp_nine
            else -> RoomR.drawable.ic_cp_zero
        }
    }

    /**
     * A fixed percent-sign glyph meant to follow digits from getCpCount.
     */
    fun getCpPercent(): Int {
        return RoomR.drawable.ic_cp_percent
    }

    /**
     * Compile-time constant, so it can be used directly as a request code in when branches or
     * annotations.
     */
    const val chatPicRequestCode = 101

}
