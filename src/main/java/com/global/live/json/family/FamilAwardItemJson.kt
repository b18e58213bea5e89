/*
 * Holds one award entry: a name and a cover, both nullable.
 */
package com.global.live.json.family

data class FamilAwardItemJson (
        var name: String? = null,
        var cover:String? = null
)
