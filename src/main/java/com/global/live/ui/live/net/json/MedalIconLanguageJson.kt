package com.global.live.ui.live.net.json

/** A medal's icon per language (LiveMedalJson.icon_v2_map); the fields follow [LanguageJson]. */
data class MedalIconLanguageJson(
    var en: MedalIconJson? = null,
    var id: MedalIconJson? = null,
    var ar: MedalIconJson? = null,
    var tr: MedalIconJson? = null,
    var vi: MedalIconJson? = null,
    var ms: MedalIconJson? = null,
    var hk: MedalIconJson? = null,
    var th: MedalIconJson? = null,
    var hi: MedalIconJson? = null
)

/** One language's medal icon. */
data class MedalIconJson(var url: String? = null)
