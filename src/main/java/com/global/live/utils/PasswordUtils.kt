package com.global.live.utils

import com.solvevio.util.MD5Utils

/**
 * Strength of a password for the web page's password field: 0 when shorter than 6 characters,
 * else the number of character kinds it mixes (digits, lower case, upper case, others), at most 3.
 */
fun measurePasswordStrength(password: String?): Int {
    if (password == null || password.length < 6) return 0
    var kinds = 0
    if (password.any { it.isDigit() }) kinds++
    if (password.any { it.isLowerCase() }) kinds++
    if (password.any { it.isUpperCase() }) kinds++
    if (password.any { !it.isLetterOrDigit() }) kinds++
    return kinds.coerceIn(1, 3)
}

/** The password as the server takes it: never the plain text, but its MD5 digest. */
fun encodePassword(password: String?): String = MD5Utils.encode(password ?: "")
