/*
 * Describes one first-charge gift; only id is non-null and required.
 */
package com.global.live.ui.live.net.json

import androidx.annotation.Keep

@Keep
data class FirstChargeGiftJson (
    var id: Int,
    var name: String?,
    var icon: String?,
    var tag: String?,
    var price: String?,
    var tag_text: String?,
)
