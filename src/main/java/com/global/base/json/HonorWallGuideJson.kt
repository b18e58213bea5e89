/*
 * A Moshi-parsed answer object that keeps no fields at all.
 */
package com.global.base.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HonorWallGuideJson
