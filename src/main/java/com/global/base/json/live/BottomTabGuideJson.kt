/*
 * Bottom tab guide model with optional tools and fun-center parts.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BottomTabGuideJson(
    val tools: ToolsGuideJson? = null,
    var fun_center: FunCenterJson? = null,
)
