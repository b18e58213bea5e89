/*
 * Groups the emoji list, ambient music list and default tab id.
 */
package com.global.base.json.live

data class EmojiDataJson(
    var emojis: EmojisList? = null,
    var ambient_music: MusicAmbientList? = null,
    var default_tab: Long? = null
)
