/*
 * Wraps a nullable AriAppPushJson payload as inviteJson.
 */
package com.global.live.event

import com.global.base.json.live.AriAppPushJson

class AriPushEvent(val inviteJson: AriAppPushJson?) {
}
