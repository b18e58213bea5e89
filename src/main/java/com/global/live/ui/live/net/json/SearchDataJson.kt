/*
 * Wraps a nullable ArrayList of SearchItemJson entries.
 */
package com.global.live.ui.live.net.json

data class SearchDataJson(
    var list: ArrayList<SearchItemJson>?
)
