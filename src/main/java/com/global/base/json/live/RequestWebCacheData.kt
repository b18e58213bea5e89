/*
 * Holds a version, an md5 string, a download URL and a mutable local_from string, each defaulting
 * to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestWebCacheData(
        val file_version: Long? = null,
        val file_md5: String? = null,
        val download_url: String? = null,
        var local_from: String? = null
) {

    /**
     * False if either string is null or empty; file_version and local_from are not checked.
     */
    fun isDataValid(): Boolean =
            (download_url?.isNotEmpty() == true) && (file_md5?.isNotEmpty() == true)

}
