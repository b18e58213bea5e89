/*
 * Holds a game's rule description fields, each nullable and null by default, so keys missing from
 * the input leave them unset.
 */
package com.global.live.ui.live.net.json

data class RulesJson (

    /**
     * 玩法规则描述文本高亮文本
     */
    var rule_desc_highlight: List<String>? = null,

    /**
     * 玩法规则描述文本
     */
    var rule_desc: String? = null,

    /**
     * 游戏描述
     */
    var game_desc: String? = null
)
