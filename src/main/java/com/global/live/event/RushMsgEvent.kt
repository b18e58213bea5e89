/*
 * Carries a nullable RushMsgJson payload with no other fields.
 */
package com.global.live.event

import com.global.base.json.live.RushMsgJson

class RushMsgEvent(val data: RushMsgJson?) {
}
