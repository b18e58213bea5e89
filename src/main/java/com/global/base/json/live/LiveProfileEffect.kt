/*
 * A profile effect's dynamic value as a string, null when the key is absent.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveProfileEffect(
    var dynamic: String? = null,
)
