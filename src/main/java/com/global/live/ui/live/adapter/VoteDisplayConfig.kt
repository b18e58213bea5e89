/*
 * Holds what a vote display needs: gift icon, points, voter mids, ended flag.
 */
package com.global.live.ui.live.adapter

data class VoteDisplayConfig(
    val giftIcon: String?,
    val giftPoints: Long,
    val myVotedMids: List<Int>?,
    val isEnded: Boolean
)
