/*
 * Holds one benefit entry's nullable name, url and from values.
 */
package com.global.live.ui.live.net.json

data class LiveBenefitItemJson (
        var name : String?,
        var url: String?,
        var from:String?
)
