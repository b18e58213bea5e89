/*
 * Pairs a coin amount with a score, both nullable.
 */
package com.global.live.json.family

data class CofferPointJson(
    var coins: Long? = null,
    var score: Long? = null
)
