package com.global.live.ui.live.event

/** Asks the main screen to show [tab] (0 home to 3 me); other screens finish. */
class MainUpdateTabAndFinshEvent @JvmOverloads constructor(val tab: Int, val subTab: Int = 0)
