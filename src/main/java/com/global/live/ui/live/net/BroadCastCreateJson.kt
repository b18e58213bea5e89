/*
 * Carries a status code and the nested BroadCastJson, plus optional recharge_num, display and
 * cost_tips values.
 */
package com.global.live.ui.live.net

data class BroadCastCreateJson(var recharge_num: Long?,
                               var status: Int,
                               var broadcast: BroadCastJson,
                               var display: Boolean?,
                               var cost_tips: String?)
