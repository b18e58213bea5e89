/*
 * Declares one compile-time string key constant, inlined wherever it is read.
 */
package com.global.base

object HiyaBaseConstants {

    const val KEY_WEB_USER_HARDWARE = "key_web_use_hardware"
}
