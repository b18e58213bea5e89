/*
 * Holds a guide step's image resource and an optional description, given as a resource or a
 * string.
 */
package com.global.live.ui.live.sheet.livemusic2.bean

data class LiveMusicGuideData(
    val drawableResID: Int,
    val guideDescResID: Int? = null,
    val guideDescResString: String? = null
)
