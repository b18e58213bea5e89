/*
 * Holds a nullable list of RulesJson entries with an optional numeric status, both null by
 * default.
 */
package com.global.live.ui.live.net.json

data class RulesDataJson (
    var rules: List<RulesJson>? = null,
    var status: Int? = null
)
