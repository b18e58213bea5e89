/*
 * Room and user on the far side of a PK link.
 */
package com.global.live.ui.live.agora

data class LiveVideoPkTarget(
    val roomId: String,
    val userId: String
)
