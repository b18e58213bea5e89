/*
 * Wraps a GreedyMsgJson payload in an event object that exposes it read-only.
 */
package com.global.live.event

import com.global.base.json.live.GreedyMsgJson

class GreedyMsgEvent(val data: GreedyMsgJson)
