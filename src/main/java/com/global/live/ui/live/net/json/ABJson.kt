/*
 * Holds two nullable Boolean flags, performance_fps and performance_block, each defaulting to
 * false.
 */
package com.global.live.ui.live.net.json

data class ABJson(
    var performance_fps:Boolean? = false,
    var performance_block:Boolean? = false
)
