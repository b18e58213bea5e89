/*
 * Wraps a nullable NewUserStimulateJson payload as inviteJson.
 */
package com.global.live.event

import com.global.base.json.live.NewUserStimulateJson

class NewUserStimulateEvent(val inviteJson: NewUserStimulateJson?) {
}
