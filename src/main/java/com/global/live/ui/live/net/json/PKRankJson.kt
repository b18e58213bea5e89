package com.global.live.ui.live.net.json

/**
 * Only apply_count_down lacks a default, so code construction must always supply it.
 */
data class PKRankJson(
    var pk_enable: Boolean? = null, // 是否开启pk功能，true 开   false 关
    var pk_desc: String? = null, // pk规则描述
    var accept_pk: Int? = null, // 是否接受pk申请的结果：0: 无（首次）  1: 接受  2: 拒绝
    var season: PkRoomSeasonInfo? = null,
    var level_info: PkRoomLevelInfo? = null,
    var apply_count_down: Int?
)
