/*
 * First-charge offer data with its gift list; all fields are nullable and none has a default.
 */
package com.global.live.ui.live.net.json

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class FirstChargeDataJson (
    var gift_list: ArrayList<FirstChargeGiftJson>?,
    var title: String?,
    var money: Double?,
    var price: Long?,
    var default_id: String?,
)
