package com.global.live.ui.live.event

/** A recharge went through. */
class ChargeSuccessEvent
