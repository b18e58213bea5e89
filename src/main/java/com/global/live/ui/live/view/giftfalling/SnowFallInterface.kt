package com.global.live.ui.live.view.giftfalling

/** A running gift rain that more pieces can join (a combo adds pieces to the rain already falling). */
interface SnowFallInterface {
    fun addFakes(count: Int)
}
