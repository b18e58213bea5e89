/*
 * Family medal data; all five properties are nullable and default to null.
 */
package com.global.live.json.family

data class FamilyMedalInfoJson(
    var icon: String? = null,
    var name: String? = null,
    var ct: String? = null,
    var type: Int? = null,
    var season: Int? = null
)
