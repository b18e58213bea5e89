/*
 * Pairs a title with its content; both are nullable and default to null.
 */
package com.global.live.ui.live.net.json

data class WeeksCardRulesJson(
    var title: String? = null,
    var content: String? = null
)
