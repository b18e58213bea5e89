/*
 * Holds one PK score as a nullable key and value pair.
 */
package com.global.live.ui.live.net.json

class PkScoreJson(
    var key: Long? = null,
    var value: Long? = null
)
