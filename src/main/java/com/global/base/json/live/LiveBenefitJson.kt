/*
 * Holds a list of benefit items, a separate first-reunion-page item, a week-card position and a
 * default name. Equality and hashing cover all four properties, so two instances match only when
 * each list and item compares equal.
 */
package com.global.base.json.live

import java.util.ArrayList
import com.global.live.ui.live.net.json.LiveBenefitItemJson

data class LiveBenefitJson(
    var list: ArrayList<LiveBenefitItemJson>? = null,
    var first_reunion_page: LiveBenefitItemJson? = null,
    var week_card_pos: Int? = null,
    var default_name: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveBenefitJson) return false
        if (list != other.list) return false
        if (first_reunion_page != other.first_reunion_page) return false
        if (week_card_pos != other.week_card_pos) return false
        if (default_name != other.default_name) return false
        return true
    }

    override fun hashCode(): Int {
        // For a null property, Kotlin's nullable hashCode gives 0, so an instance with all
        // properties null hashes to 0.
        var result: Int = list.hashCode()
        result = 31 * result + first_reunion_page.hashCode()
        result = 31 * result + week_card_pos.hashCode()
        result = 31 * result + default_name.hashCode()
        return result
    }
}
