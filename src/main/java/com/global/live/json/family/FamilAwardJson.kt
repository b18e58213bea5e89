/*
 * Groups award entries under a title; show defaults to false, list to empty.
 */
package com.global.live.json.family

data class FamilAwardJson (
        var show: Boolean? = false,
        var title: String? = null,
        var list: ArrayList<FamilAwardItemJson>? = ArrayList()
)
