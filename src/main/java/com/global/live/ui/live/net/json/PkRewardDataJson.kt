/*
 * Holds two optional PkRewardJson lists, both defaulting to null.
 */
package com.global.live.ui.live.net.json

data class PkRewardDataJson(
    var reward_list: List<PkRewardJson>? = null,
    var level_up_reward: List<PkRewardJson>? = null,
)
