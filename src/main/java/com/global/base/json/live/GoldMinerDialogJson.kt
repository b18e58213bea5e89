package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * The gold miner sheet offered when the greedy sheet closes: its icon (none, no sheet), and the
 * local callback the sheet's jump answers (-1 closes the greedy sheet).
 */
@JsonClass(generateAdapter = true)
data class GoldMinerDialogJson(
    var icon: String? = null,
    @Transient var jump_callback: ((Int) -> Unit)? = null,
)
