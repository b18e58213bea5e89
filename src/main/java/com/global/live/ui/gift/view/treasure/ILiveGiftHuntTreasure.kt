/*
 * Common type for hunt-treasure result views: updateData pushes new data, and view exposes the
 * widget.
 */
package com.global.live.ui.gift.view.treasure

import android.view.View
import com.global.base.json.live.HuntTreasureResJson

interface ILiveGiftHuntTreasure {
    val view: View?
    fun updateData(hunt_treasure_Info: HuntTreasureResJson)
}
