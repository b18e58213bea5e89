package com.global.live.ui.auth.event

/** Posted when the account logged in or its login state changed. */
class LoginEvent
