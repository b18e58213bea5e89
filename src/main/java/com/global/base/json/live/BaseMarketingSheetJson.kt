/*
 * Open JSON model holding an optional popup_priority config, defaulting to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseMarketingSheetJson (
    var popup_priority: ProductSheetConfigJson? = null
)
