package com.global.live.widget.bottomSheet

import com.global.base.json.live.MarketngSheetConfigJson

/**
 * Holds the server's queue settings for marketing sheets (popup_queue_config of the start config).
 */
object SheetProductManager {
    private var current: MarketngSheetConfigJson? = null

    val config: MarketngSheetConfigJson?
        get() = current

    fun setConfig(config: MarketngSheetConfigJson?) {
        current = config
    }
}
