/*
 * Data part of a server result, with every field nullable and defaulting to null.
 */
package com.dallerel.android.games.archive

data class ResultDataJson(
    val archive: String? = null,
    val version: Int? = null,
    val url: String? = null,
    val md5: String? = null,
    val expire: Int? = null
)
