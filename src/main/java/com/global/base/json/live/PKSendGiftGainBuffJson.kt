package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** Push 2049: the buff a PK gift gained, shown by PKGainBuffSheet. */
@JsonClass(generateAdapter = true)
data class PKSendGiftGainBuffJson(
    var buff: String? = null,
)
