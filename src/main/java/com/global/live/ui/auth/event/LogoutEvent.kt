package com.global.live.ui.auth.event

/** Posted when the account is logged out (or found not logged in). */
class LogoutEvent
