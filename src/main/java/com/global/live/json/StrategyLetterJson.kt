/*
 * An empty Moshi type; its generated adapter skips all fields read.
 */
package com.global.live.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StrategyLetterJson
