package com.global.live.json.account

/**
 * Left null when the JSON carries no deeplink.
 */
data class AccountLandingJson(
    var deeplink: String? = null
)
