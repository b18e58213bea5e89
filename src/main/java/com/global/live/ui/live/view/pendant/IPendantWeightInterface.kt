package com.global.live.ui.live.view.pendant

import com.global.live.ui.live.view.PendantWeightData

/** A pendant view that competes for the room's pendant slot by its [weightData]. */
interface IPendantWeightInterface {
    val weightData: PendantWeightData
}
