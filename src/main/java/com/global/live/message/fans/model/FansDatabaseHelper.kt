package com.global.live.message.fans.model

import java.nio.charset.Charset

/** The fans store's shared values: its text is kept in UTF-8. */
object FansDatabaseHelper {
    @JvmField
    val UTF_8: Charset = Charsets.UTF_8
}
