package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet

/**
 * The room's first-refill pendant with its countdown, as the pendant manager names it: the same
 * view as [RoomFirstChargePendantLayout].
 */
class RoomFirstRefillPendantLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RoomFirstChargePendantLayout(context, attrs)
