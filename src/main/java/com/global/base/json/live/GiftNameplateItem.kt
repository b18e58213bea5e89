/*
 * Moshi model with no properties, so parsing skips every JSON field.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GiftNameplateItem
