package com.global.live.json

/**
 * description：问卷配置
 */
data class QuestionNaireConfigJson(
    var switch_open: Boolean? = null,
    var duration_conds: Long? = 300,
    var url: String? = null
) {
}
