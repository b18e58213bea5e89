/*
 * Holds an optional mutable list of silver store product items.
 */
package com.global.base.json.recharge

import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class StoreSilverListJson(
    var list: ArrayList<StoreSilverProductItemJson>? = null
)
