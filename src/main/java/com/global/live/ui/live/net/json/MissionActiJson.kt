/*
 * Holds a mission activity payload whose fields are all nullable, including its list of
 * MissionRewardJson entries.
 */
package com.global.live.ui.live.net.json

data class MissionActiJson(
    var remain_dur: Long?,
    var reward_list: ArrayList<MissionRewardJson>?,
    var mission_list: ArrayList<Int>?,
    var worth: Int?,
    var first_reward: Int?
)
