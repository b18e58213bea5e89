package com.global.live.ui.live.event

/** Asks to show the mission lottery dialog. */
class ShowMissionDialog
