package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * 比赛简报数据类
 * 
 * 用于展示比赛的简要信息，包括比赛状态、比分、球队信息以及点球大战相关数据。
 * 
 * @property mat_id 比赛ID
 * @property kickoff_at 开球时间
 * @property status 比赛状态码
 * @property home_team 主队信息
 * @property away_team 客队信息
 * @property home_score 主队比分
 * @property away_score 客队比分
 * @property live_minute 比赛进行时间（分钟）
 * @property home_pk_score 主队点球大战分数
 * @property away_pk_score 客队点球大战分数
 * @property home_pk 主队点球数据
 * @property away_pk 客队点球数据
 */
@JsonClass(generateAdapter = true)
data class WorldMatBrief(
    /** 比赛ID */
    val mat_id: Long? = null,
    /** 开球时间 */
    val kickoff_at: Long? = null,
    /** 比赛状态 */
    var status: Int? = null,
    /** 主队信息 */
    val home_team: WorldTeamInfo? = null,
    /** 客队信息 */
    val away_team: WorldTeamInfo? = null,
    /** 主队比分 */
    var home_score: Long? = null,
    /** 客队比分 */
    var away_score: Long? = null,
    /** 比赛进行时间（分钟） */
    var live_minute: Long? = null,
    /** 主队点球大战分数 */
    var home_pk_score: Long? = null,
    /** 客队点球大战分数 */
    var away_pk_score: Long? = null,
    /** 主队点球数据 */
    var home_pk: Long? = null,
    /** 客队点球数据 */
    var away_pk: Long? = null
)
