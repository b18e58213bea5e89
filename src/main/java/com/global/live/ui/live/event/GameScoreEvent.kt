package com.global.live.ui.live.event

import org.json.JSONObject

/** A game score message of the room. */
class GameScoreEvent(val data: JSONObject)
