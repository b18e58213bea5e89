/*
 * Holds one entry of a stage list: its icon, title and content.
 */
package com.global.live.ui.live.net.json

data class PKStageGiftListJson(
    var icon: String? = null,
    var title: String? = null,
    var content: String? = null
)
