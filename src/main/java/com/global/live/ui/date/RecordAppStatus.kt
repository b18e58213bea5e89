package com.global.live.ui.date

/** Whether app [app] was found installed (appStatus 1) on the device, as reported to the server. */
data class RecordAppStatus(var app: String? = null, var appStatus: Int = 0)
