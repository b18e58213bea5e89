/*
 * Moshi model with no properties, so parsing skips every JSON field.
 */
package com.global.base.json.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChatQuickReplayJson
