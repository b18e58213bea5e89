package com.global.live.ui.live.view.giftfalling

interface SnowFallInterface {
    /**
     * Nothing here bounds amount; zero or negative handling is left to implementations.
     */
    fun addFakes(amount: Int)
}
