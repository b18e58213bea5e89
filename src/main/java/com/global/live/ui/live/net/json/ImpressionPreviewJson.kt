/*
 * Pairs an optional mutable list of impressions with a required mutable list of tabs.
 */
package com.global.live.ui.live.net.json

data class ImpressionPreviewJson(var my_impressions: MutableList<ImpressionJson>?, var impression_tabs: MutableList<ImpressionTabJson>)
