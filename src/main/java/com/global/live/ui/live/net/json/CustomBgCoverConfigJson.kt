/*
 * All four fields are nullable with no defaults; only id is reassignable.
 */
package com.global.live.ui.live.net.json

data class CustomBgCoverConfigJson(
    var id: Long?,
    val day: Int?,
    val cost: Long?,
    val origin: Int?,
)
