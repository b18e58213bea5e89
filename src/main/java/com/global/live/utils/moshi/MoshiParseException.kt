/*
 * Message-only exception; MoshiUtils wraps parse failures in it for crash reporting.
 */
package com.global.live.utils.moshi

class MoshiParseException(message: String) : Exception(message)
