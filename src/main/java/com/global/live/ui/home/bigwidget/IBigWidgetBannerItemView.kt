/*
 * Lets banner item views be filled from one LiveRoomBigWidgetJson through bind.
 */
package com.global.live.ui.home.bigwidget

import com.global.base.json.live.LiveRoomBigWidgetJson

interface IBigWidgetBannerItemView {
    fun bind(data: LiveRoomBigWidgetJson)
}
