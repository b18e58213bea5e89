package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * 球队信息数据类
 * 
 * 用于表示参赛球队的基本信息。
 * 
 * @property team_id 球队ID
 * @property name 球队名称
 * @property logo 球队队徽
 */
@JsonClass(generateAdapter = true)
data class WorldTeamInfo(
    /** 球队ID */
    val team_id: Long? = null,
    /** 球队名称 */
    val name: String? = null,
    /** 球队队徽 */
    val logo: String? = null
)
