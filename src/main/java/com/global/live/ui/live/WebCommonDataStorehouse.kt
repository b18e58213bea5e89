package com.global.live.ui.live

/**
 * Data kept for the pages of WebCommonSheet, by activity name; a page asks for its entry with the
 * getCommonActivityData bridge call and gets it as JSON.
 */
object WebCommonDataStorehouse {
    val webSheetDataMap = HashMap<String, Any>()
}
