/*
 * Carries a single RoomJson as the read-only payload of a plain event object.
 */
package com.global.live

import com.global.live.ui.live.net.json.RoomJson

class ClickMyLiveEvent(val json: RoomJson)
