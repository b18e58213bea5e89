/*
 * Holds two optional strings for a beauty resource, both null by default.
 */
package com.global.base.json.live

data class BeautyResourcesJson(
    var json: String? = null,
    var android_bundle: String? = null
)
