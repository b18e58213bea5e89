/*
 * Carries a nullable PKSelectedNotifyJson payload with no other fields.
 */
package com.global.live.event

import com.global.base.json.live.PKSelectedNotifyJson

class PKSelectedNotifyDialogEvent(val data: PKSelectedNotifyJson?) {
}
