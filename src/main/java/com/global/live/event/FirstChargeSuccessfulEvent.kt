package com.global.live.event

/** The first recharge went through. */
class FirstChargeSuccessfulEvent
