/*
 * Wraps one OldUserInviteJson in a read-only property for passing as an event.
 */
package com.global.live.push.event

import com.global.base.json.account.OldUserInviteJson

class OldUserBackEvent(val data: OldUserInviteJson)
