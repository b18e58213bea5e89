/*
 * Maps a single digit to one of two ten-image drawable sets, falling back to the zero image for
 * anything else.
 */
package com.global.live.ui.live.utils

import com.global.live.R

object LiveUtils {

    /**
     * Only 1 through 9 get their own image; 0, negative numbers and values of 10 or more all
     * return ic_family_medal_0, so callers with multi-digit values must pass one digit at a time.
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
     * Follows the same rule as getFamilyImg for the gift_batter set: 12 returns ic_gift_batter_0,
     * not the image for 1 or 2.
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
}
