package com.global.live.utils

import com.global.base.json.live.GiftJson

/**
 * Trims lists to what the current room kind offers.
 */
object DataFilter {
    /**
     * A game room has no PK (MsgFilter drops its PK messages there), so the user card's gift row
     * drops the PK gifts. The list is changed in place.
     */
    fun filterGiftSheet(list: MutableList<GiftJson>?) {
        list?.removeAll { it.pk_type == true }
    }
}
