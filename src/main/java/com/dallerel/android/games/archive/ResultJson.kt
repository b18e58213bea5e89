/*
 * Server result made of a ret code (default 0) and optional data.
 */
package com.dallerel.android.games.archive

data class ResultJson(
    val ret: Int = 0,
    val data: ResultDataJson? = null
)
