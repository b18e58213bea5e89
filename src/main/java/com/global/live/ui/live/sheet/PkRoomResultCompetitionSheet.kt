package com.global.live.ui.live.sheet

import android.app.Activity
import com.global.live.ui.live.net.json.PkRoomResJson

/**
 * The end of an in-room competition PK (result type 4): the same card of scores and ranking.
 */
class PkRoomResultCompetitionSheet(activity: Activity, data: PkRoomResJson) : PkRoomReslutSheet(activity, data)
