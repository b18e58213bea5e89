package com.global.live.ui.live.utils

import com.global.live.ui.live.net.json.ABJson
import com.global.base.json.live.EmojiTabJson
import com.global.live.ui.live.net.json.FlagJson
import com.global.live.ui.live.net.json.GiftDataJson
import com.global.base.json.live.GiftJson
import com.global.live.ui.live.net.json.LiveConfigJson
import java.util.ArrayList

/**
 * Process-wide shared state. Every field is mutable, and all except liveConfig stay null until
 * assigned.
 */
object LiveConfig {
    @JvmField
    var liveConfig=LiveConfigJson()

    fun getLiveConfig(): LiveConfigJson = liveConfig

    fun setLiveConfig(config: LiveConfigJson) {
        liveConfig = config
    }

    var abJson: ABJson?=null
    var emojiList:ArrayList<EmojiTabJson>?=null
    var get_fmrc_property_list:ArrayList<GiftJson>?=null
    var default_flag:FlagJson?=null
    var flags:ArrayList<FlagJson>?=null
    var giftConfig:ArrayList<GiftDataJson>?=null
    /** True while the config in memory came from the login response. */
    var isLoginConfig = false
    @JvmName("loginConfigTo") fun setLoginConfig(loginConfig: Boolean) { isLoginConfig = loginConfig }
    @JvmName("giftConfigTo") fun setGiftConfig(config: ArrayList<GiftDataJson>?) { giftConfig = config }
    var task_center_entrance: com.global.base.json.masterUnion.TaskCenterEntranceJson? = null
    var assetsList: List<com.global.base.json.live.AssetsStructJson>? = null
    var assetsListWhenInUse: List<com.global.base.json.live.AssetsStructJson>? = null
    var preloadResourceJson: com.global.base.json.live.PreloadResourceJson? = null

    /** VIP features (VIP list, broadcast, guide) are on when the config carries the VIP levels. */
    val vipEnabled: Boolean get() = liveConfig.vip_config != null
    @JvmName("vipEnabledOf") fun getVipEnabled(): Boolean = vipEnabled

    /** The config's aristocracy switch. */
    val aristocracyEnabled: Boolean get() = liveConfig.aristocracy_entrance == true

    /** PK is on (its entry shows to the room's managers) when the config carries the PK durations. */
    fun getPKRankEnabled(): Boolean = liveConfig.pk_config != null

    /** The union-anchor PK competition is on when the config carries its banner. */
    val PKCompetitionEnabled: Boolean get() = liveConfig.competition_banner != null
}
