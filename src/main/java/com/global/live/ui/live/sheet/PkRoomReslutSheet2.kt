package com.global.live.ui.live.sheet

import android.app.Activity
import com.global.live.ui.live.net.json.PkRoomResJson

/**
 * The end of a gift-sale PK (result type 1): the same card, whose ranking marks the MVP.
 */
class PkRoomReslutSheet2(activity: Activity, data: PkRoomResJson) : PkRoomReslutSheet(activity, data)
