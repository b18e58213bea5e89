package com.global.live.ui.game.event

/** Asks the home page to open the Ludo tab and start a rank match; [from] names the source. */
class OpenLudoTabAndMatchEvent(var from: String? = null)
