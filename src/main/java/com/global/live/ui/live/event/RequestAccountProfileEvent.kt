package com.global.live.ui.live.event

/** Asks the main screen to load the account profile again. */
class RequestAccountProfileEvent
