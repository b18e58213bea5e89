package com.global.live.ui.live.view

/** A room pendant's rank in the pendant slot: the higher [weight] wins the slot; [name] is its type. */
data class PendantWeightData(val weight: Int, val name: String)
