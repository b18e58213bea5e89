package com.global.live.event

/** Closes the open purchase pages. */
class ClosePurchaseEvent
