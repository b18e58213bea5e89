package com.global.live.json.account

/**
 * Token信息
 */
data class TokensJson(
    var token: String? = null,//token
    var refresh_token: String? = null,//refresh_token
    var expire: Long?,//有效时间
    var expire_refresh: Long = 0//refresh_token 有效时间
)
