package com.global.live.ui.live.event

/** An action of the greedy game sheet: 1 and 2 per the sheet. */
class GreedyActionEvent(val action: Int)
